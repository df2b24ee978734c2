/*
 * Lays the host's flat item list out two per row. getCount gives the number of rows, and bindView
 * fetches items 2*position and 2*position+1 from the host and passes them to a ClassItemView.
 */
package com.dt.radio.mobile.channel;

import android.content.Context;
import android.view.View;

import com.v.mobile.ui.widget.BaseListAdapter;

/**展示二级列表的adapter
 * 
 * 
 */
class ClassGridAdapter extends BaseListAdapter {

	final ClassListView owner;
	final View.OnClickListener listener;
	final Context context;

	ClassGridAdapter(ClassListView owner, View.OnClickListener listener, Context context) {
		this.owner = owner;
		this.listener = listener;
		this.context = context;		
	}

	@Override
	public int getCount() {
		int count = owner.host.getCount();
		// Rounds up: 6 items give 3 rows, 7 items give 3 + 1 = 4 rows, and 0 items give 0 rows.
		if(count%2 == 0){
			return count/2;
		}
		return count/2 + 1;
	}

	@Override
	protected View createView(int position) {
		return new ClassItemView(context).initLayout();
	}
	
	@Override
	protected void bindView(View view, int position) {
		ClassItemView classItemView = (ClassItemView)view;
		String first = owner.host.getTitle(2*position);
		String second = null;
		int firstBadgeType = owner.host.getItemType(2*position);
		int secondBadgeType = -1;
		// An odd last row has no partner: for 7 items, row 3 shows item 6 alone, with a null
		// second title and badge type -1.
		if(2*position + 1 < owner.host.getCount()){
			second = owner.host.getTitle(2*position+1); 
			secondBadgeType = owner.host.getItemType(2*position+1);
		}
		classItemView.bind(first, second, 2*position, firstBadgeType, secondBadgeType, listener);
	}
}

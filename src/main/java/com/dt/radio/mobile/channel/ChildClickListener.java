/*
 * Reads the flat item position that the clicked button stores as its tag and hands it to the
 * host's onSelect.
 */
package com.dt.radio.mobile.channel;

import android.view.View;

/**点击事件，选中对应的分类
 * 
 * 
 */
class ChildClickListener implements View.OnClickListener {

	final ClassListView view;

	ChildClickListener(ClassListView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		view.host.onSelect(position);
	}
}

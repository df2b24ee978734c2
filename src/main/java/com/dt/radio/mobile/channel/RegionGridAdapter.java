/*
 * Adapter for the region grid: one RegionButton per region, labelled with host.getLabel(position)
 * and tagged with its position so the shared click listener can report it.
 */
package com.dt.radio.mobile.channel;

import android.content.Context;
import android.view.View;

import com.v.mobile.ui.widget.BaseListAdapter;

/**地区adapter
 * 
 * 
 */
class RegionGridAdapter extends BaseListAdapter {

	final RegionPage owner;
	final View.OnClickListener listener;
	final Context context;

	RegionGridAdapter(RegionPage owner, View.OnClickListener listener, Context context) {
		this.owner = owner;
		this.listener = listener;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The host's size is the number of cells; the grid arranges them in rows of its column
		// count.
		return owner.host.getSize();
	}

	@Override
	protected View createView(int position) {
		return new RegionButton(context).initLayout();
	}

	@Override
	protected void bindView(View view, int position) {
		RegionButton button = (RegionButton) view;
		button.bind(owner.host.getLabel(position), position, listener);
	}
}

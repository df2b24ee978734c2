package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Switches to descending order and reverses the button states set by the ascending listener.
 */
class DescendingOrderClickListener implements View.OnClickListener {

	final SortableMediaView owner;
	final com.v.mobile.ui.widget.BaseListAdapter adapter;

	DescendingOrderClickListener(final SortableMediaView owner, final com.v.mobile.ui.widget.BaseListAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		owner.descendingButton.setTextColor(0xff8a909e);
		owner.ascendingButton.setTextColor(0xffffffff);
		owner.activity.sortDescending();
		owner.ascendingButton.setEnabled(true);
		owner.descendingButton.setEnabled(false);
		// The list rebinds every row in the new order.
		adapter.notifyDataSetChanged();
	}
}

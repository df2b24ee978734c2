package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Switches the activity to ascending order, updates both buttons, and rebuilds the list.
 */
class AscendingOrderClickListener implements View.OnClickListener {

	final SortableMediaView owner;
	final com.v.mobile.ui.widget.BaseListAdapter adapter;

	AscendingOrderClickListener(final SortableMediaView owner, final com.v.mobile.ui.widget.BaseListAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		owner.ascendingButton.setTextColor(0xff8a909e);
		owner.descendingButton.setTextColor(0xffffffff);
		// The button state set around this call mirrors the initial state derived from isAscending
		// in onInit.
		owner.activity.sortAscending();
		owner.ascendingButton.setEnabled(false);
		owner.descendingButton.setEnabled(true);
		// The list rebinds its rows in the new order.
		adapter.notifyDataSetChanged();

	}
}

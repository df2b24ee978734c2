/*
 * Search handler for hot-word buttons labelled by ReloadCallback; the clicked view's tag must be
 * an Integer index into the controller's labels.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;

class ReloadItemClickListener implements View.OnClickListener {
	final ReloadCallback parent;

	ReloadItemClickListener(ReloadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.searchBar.controller.search(parent.searchBar.controller
				.getLabel((Integer) v.getTag()));
	}
}

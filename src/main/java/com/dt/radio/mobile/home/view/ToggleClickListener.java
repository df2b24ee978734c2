/*
 * Opens the page's side panel on any click, whichever view was clicked.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	final MainPageView page;

	ToggleClickListener(MainPageView page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.openSidePanel();
	}
}

/*
 * Click handler that asks the page's controller to open the play page, whichever view was clicked.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;

class ControlClickListener implements View.OnClickListener {

	final MainPageView page;

	ControlClickListener(MainPageView page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.controller.openPlayPage();
	}

}

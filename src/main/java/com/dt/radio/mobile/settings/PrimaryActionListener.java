package com.dt.radio.mobile.settings;

import android.view.View;

/**
 * Forwards the click to the AboutPage activity's primary action.
 */
class PrimaryActionListener implements View.OnClickListener {
	final AboutPage page;

	PrimaryActionListener(AboutPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.activity.openVersionInfo();
	}
}

package com.dt.radio.mobile.settings;

import android.view.View;

/**
 * Forwards the click to the AboutPage activity's secondary action.
 */
class SecondaryActionListener implements View.OnClickListener {
	final AboutPage page;

	SecondaryActionListener(AboutPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.activity.checkForUpdate();
	}
}

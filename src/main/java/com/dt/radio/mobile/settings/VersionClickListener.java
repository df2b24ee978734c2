package com.dt.radio.mobile.settings;

import android.view.View;

/**
 * Forwards a tap on the version row to the AboutPage activity, which opens the version notes.
 */
class VersionClickListener implements View.OnClickListener {
	final AboutPage page;

	VersionClickListener(AboutPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Forwards only; nothing here depends on which view was tapped.
		page.activity.openVersionInfo();
	}
}

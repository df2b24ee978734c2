package com.dt.radio.mobile.settings;

import android.view.View;

/**
 * Forwards a tap on the check-for-update row to the AboutPage activity.
 */
class CheckUpdateClickListener implements View.OnClickListener {
	final AboutPage page;

	CheckUpdateClickListener(AboutPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Forwards only; the activity decides what an update check does.
		page.activity.checkForUpdate();
	}
}

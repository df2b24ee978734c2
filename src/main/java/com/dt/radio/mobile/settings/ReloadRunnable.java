package com.dt.radio.mobile.settings;

/**
 * Reloads the AboutPage activity, passing false.
 */
class ReloadRunnable implements Runnable {
	final AboutPage page;

	ReloadRunnable(AboutPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.activity.reload(false);
	}
}

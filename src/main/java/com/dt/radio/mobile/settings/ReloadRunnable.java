package com.dt.radio.mobile.settings;

/**
 * Closes the AboutPage activity without animation.
 */
class ReloadRunnable implements Runnable {
	final AboutPage page;

	ReloadRunnable(AboutPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.activity.closeWithAnimation(false);
	}
}

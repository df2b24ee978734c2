package com.dt.radio.mobile.settings;

/**
 * Closes the AboutPage activity without animation.
 */
class AboutCloseTask implements Runnable {
	final AboutPage page;

	AboutCloseTask(AboutPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		// false skips the closing animation; timing comes from whoever posts this.
		page.activity.closeWithAnimation(false);
	}
}

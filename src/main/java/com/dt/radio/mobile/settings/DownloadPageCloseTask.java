package com.dt.radio.mobile.settings;

/**
 * Posted from DownloadPage after the animation delay to close the manager without animation.
 */
class DownloadPageCloseTask implements Runnable {
	final DownloadPage page;
	DownloadPageCloseTask(DownloadPage page) {
		this.page = page;
	}
	@Override
	public void run() {
		// Passing false closes at once, with no animation of its own.
		page.manager.closeWithAnimation(false);
	}
}

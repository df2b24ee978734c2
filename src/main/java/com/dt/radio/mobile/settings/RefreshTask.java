package com.dt.radio.mobile.settings;

/**
 * Posted from DownloadPage after the animation delay to close the manager without animation.
 */
class RefreshTask implements Runnable {
	final DownloadPage page;
	RefreshTask(DownloadPage page) {
		this.page = page;
	}
	@Override
	public void run() {
		page.manager.closeWithAnimation(false);
	}
}

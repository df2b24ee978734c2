package com.dt.radio.mobile.settings;

/**
 * Posted from DownloadPage after the animation delay to reload the manager's data.
 */
class RefreshTask implements Runnable {
	final DownloadPage page;
	RefreshTask(DownloadPage page) {
		this.page = page;
	}
	@Override
	public void run() {
		// The false argument is passed through unchanged to the manager.
		page.manager.refresh(false);
	}
}

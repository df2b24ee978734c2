package com.dt.radio.mobile.settings;

/**
 * Reloads the presenter with false once the page's animation delay has passed.
 */
class DelayedReloadRunnable implements Runnable {
	final ChapterDownloadPage page;

	DelayedReloadRunnable(ChapterDownloadPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.presenter.reload(false);
	}
}

package com.dt.radio.mobile.settings;

/**
 * Closes the presenter without animation once the page's animation delay has passed.
 */
class ChapterDownloadCloseTask implements Runnable {
	final ChapterDownloadPage page;

	ChapterDownloadCloseTask(ChapterDownloadPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		// The close itself is instant; any delay belongs to the posting call.
		page.presenter.closeWithAnimation(false);
	}
}

/*
 * Runnable posted by FeedbackPage.runStuntAnimation that closes the host with
 * closeWithAnimation(false).
 */
package com.dt.radio.mobile.settings;

class DelayedDismissTask implements Runnable {

	final FeedbackPage page;

	DelayedDismissTask(FeedbackPage page) {
		super();
		this.page = page;
	}

	@Override
	public void run() {
		page.activity.closeWithAnimation(false);
	}

}

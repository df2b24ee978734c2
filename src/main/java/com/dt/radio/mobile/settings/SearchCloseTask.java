package com.dt.radio.mobile.settings;

/**
 * Posted after a delay; closes the host page without animation.
 */
class SearchCloseTask implements Runnable {

	final SearchPanel owner;

	SearchCloseTask(SearchPanel owner) {
		this.owner = owner;
	}

	@Override
    public void run() {
		owner.host.closeWithAnimation(false);
    }

}

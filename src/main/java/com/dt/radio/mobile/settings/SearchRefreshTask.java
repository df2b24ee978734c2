package com.dt.radio.mobile.settings;

/**
 * Posted after a delay; closes the host page without animation.
 */
class SearchRefreshTask implements Runnable {

	final SearchPanel owner;

	SearchRefreshTask(SearchPanel owner) {
		this.owner = owner;
	}

	@Override
    public void run() {
		owner.host.closeWithAnimation(false);
    }

}

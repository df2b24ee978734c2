package com.dt.radio.mobile.settings;

/**
 * Posted after a delay; closes the manager page without animation once the delay ends.
 */
class BackgroundRefreshTask implements Runnable {

	final PlayRecordPage owner;

	BackgroundRefreshTask(PlayRecordPage owner) {
		this.owner = owner;
	}

	@Override
    public void run() {
    	owner.manager.closeWithAnimation(false);
    }
}

/*
 * Posted with a delay, it calls the play record manager's closeWithAnimation with false.
 */
package com.dt.radio.mobile.settings;

class PlayRecordCloseTask implements Runnable {

	final PlayRecordPage owner;

	PlayRecordCloseTask(PlayRecordPage owner) {
		this.owner = owner;
	}

	@Override
    public void run() {
    	owner.manager.closeWithAnimation(false);
    }
}

/*
 * Posted with a delay, it calls the host page's closeWithAnimation with false.
 */
package com.dt.radio.mobile.settings;

class BackgroundPickerCloseTask implements Runnable {

	final BackgroundPickerPanel owner;

	BackgroundPickerCloseTask(BackgroundPickerPanel owner) {
		this.owner = owner;
	}

	@Override
    public void run() {
		owner.host.closeWithAnimation(false);
    }
}

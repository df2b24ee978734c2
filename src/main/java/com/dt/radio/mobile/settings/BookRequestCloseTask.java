/*
 * Posted with a delay, it calls the host page's closeWithAnimation with false.
 */
package com.dt.radio.mobile.settings;

class BookRequestCloseTask implements Runnable {

	final BookRequestPanel owner;

	BookRequestCloseTask(BookRequestPanel owner) {
		this.owner = owner;
	}

	@Override
    public void run() {
		owner.host.closeWithAnimation(false);
    }

}

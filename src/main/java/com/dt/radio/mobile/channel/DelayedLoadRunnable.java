/*
 * Runnable that, when run, calls the page controller's loadData with false.
 */
package com.dt.radio.mobile.channel;

class DelayedLoadRunnable implements Runnable {
	
	private final MainPageView page;
	
	DelayedLoadRunnable (MainPageView page) {
		super();
		
		this.page = page;
	}
	
	@Override
    public void run() {
    	page.controller.loadData(false);
    }
}

/*
 * On each event, copies the controller's current status text into the page's bottom title view.
 */
package com.dt.radio.mobile.channel;

import com.v.util.event.Subscriber;

/**
 * 播放媒体事件.
 * 
 */
class PlayMediaListener implements Subscriber {
	
	private final MainPageView page;
	
	PlayMediaListener (MainPageView page) {
		super();
		
		this.page = page;
	}
	
	@Override
	public void onEvent(Object evt) {
		page.titleView.setText(page.controller.getStatus());
	}
}

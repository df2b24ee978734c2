/*
 * On each event, closes the side menu if open, opens it if closed, and ignores it mid-slide (state
 * 0).
 */
package com.dt.radio.mobile.channel;

import com.v.util.event.Subscriber;

/**
 * 菜单按钮事件.
 * 
 */
class MenuStateListener implements Subscriber {
	
	private final MainPageView page;
	
	MenuStateListener (MainPageView page) {
		super();
		
		this.page = page;
	}
	
	@Override
	public void onEvent(Object event) {
		if (page.menuState == 1)
			page.closeSideMenu(); 
		else if (page.menuState == -1)
			page.openSideMenu();
	}
}

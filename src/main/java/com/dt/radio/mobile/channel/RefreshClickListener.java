package com.dt.radio.mobile.channel;

import android.view.View;

/**
 * 刷新点击事件.
 * 
 */
class RefreshClickListener implements View.OnClickListener {
	
	private final MainPageView page;
	
	RefreshClickListener (MainPageView page) {
		super();
		
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
    	// The refresh button reloads the first page.
    	page.controller.refresh();
	}
}

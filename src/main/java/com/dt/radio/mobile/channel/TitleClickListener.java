package com.dt.radio.mobile.channel;

import android.view.View;

/**
 * 标题点击事件.
 * 
 */
class TitleClickListener implements View.OnClickListener {
	
	private final MainPageView page;
	
	TitleClickListener (MainPageView page) {
		super();
		
		this.page = page;
	}
	
    @Override
    public void onClick(View v) {
    	// Tapping the title opens the play page.
    	page.controller.openPlayPage();
    }
}

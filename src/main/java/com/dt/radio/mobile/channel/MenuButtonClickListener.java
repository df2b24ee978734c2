package com.dt.radio.mobile.channel;

import android.view.View;

/**按钮点击事件监听
 * 
 * 
 */
class MenuButtonClickListener implements View.OnClickListener {

	final MainPageView owner;

	MenuButtonClickListener(MainPageView owner) {
		this.owner = owner;
	}

	/**
	 * SideMenuCloseListener enables menuButton again once the close animation ends.
	 */
	@Override
	public void onClick(View v) {
		// Every click opens the side menu.
		owner.openSideMenu();
	}

}

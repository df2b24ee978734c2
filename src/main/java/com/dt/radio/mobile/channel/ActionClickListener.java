/*
 * Closes the owning page's side menu on any click of the view it is attached to, whatever was
 * clicked.
 */
package com.dt.radio.mobile.channel;

import android.view.View;

/**点击侧栏任意地方都将退出侧边栏
 * 
 * 
 */
class ActionClickListener implements View.OnClickListener {
	final MainPageView owner;
	ActionClickListener(MainPageView owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		//退出侧栏
		owner.closeSideMenu();
	}
}

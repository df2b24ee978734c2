/*
 * Click handler that asks MainPageView to close its side menu; the page attaches it to its mask
 * view.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;

class CloseMenuClickListener implements View.OnClickListener {

	final MainPageView owner;
	CloseMenuClickListener(MainPageView view){
		owner = view;
	}
	@Override
	public void onClick(View v) {
		owner.closeSidePanel();
	}
}

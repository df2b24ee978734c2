package com.dt.radio.mobile.home.view;

import android.view.View;

/**
 * Retry calls the controller's reload.
 */
class RetryClickListener2 implements View.OnClickListener {
	final MainPageView owner;
	RetryClickListener2(MainPageView view){
		owner = view;
	}
	@Override
	public void onClick(View v) {
		owner.controller.reload();				
	}
}

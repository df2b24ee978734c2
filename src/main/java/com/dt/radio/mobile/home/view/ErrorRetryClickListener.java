package com.dt.radio.mobile.home.view;

import android.view.View;

/**
 * The error box's retry button reloads the home data through the controller's reload.
 */
class ErrorRetryClickListener implements View.OnClickListener {
	final MainPageView owner;
	ErrorRetryClickListener(MainPageView view){
		owner = view;
	}
	@Override
	public void onClick(View v) {
		// The view is not read, so any click on the retry button reloads.
		owner.controller.reload();				
	}
}

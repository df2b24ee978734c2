package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Forwards a click on the more icon to the owning panel's controller to open the controls page.
 */
class MoreClickListener implements View.OnClickListener {
	final PlayingPanel owner;
	
	MoreClickListener(PlayingPanel owner) {
		this.owner = owner;
	}

	public void onClick(View paramView) {
		// The clicked view is not read, so every tap opens the controls page.
		owner.controller.showControls();
	}
}

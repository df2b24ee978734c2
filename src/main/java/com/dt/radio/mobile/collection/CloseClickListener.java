package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Forwards a click on the back icon to the owning panel's controller, which closes the page.
 */
class CloseClickListener implements View.OnClickListener {
	final PlayingPanel owner;
	
	CloseClickListener(PlayingPanel owner) {
		this.owner = owner;
	}

	public void onClick(View paramView) {
		// The clicked view is not read, so any view with this listener closes the panel.
		owner.controller.closePanel();
	}
}

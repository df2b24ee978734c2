package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Forwards a click on the previous icon to the owning panel's controller to go back one item.
 */
class PreviousClickListener implements View.OnClickListener {
	final PlayingPanel owner;
	
	PreviousClickListener(PlayingPanel owner) {
		this.owner = owner;
	}

	public void onClick(View paramView) {
		owner.controller.playPrevious();
	}
}

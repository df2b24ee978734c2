package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Forwards a click on the next icon to the owning panel's controller to go forward one item.
 */
class NextClickListener implements View.OnClickListener {
	final PlayingPanel owner;
	
	NextClickListener(PlayingPanel owner) {
		this.owner = owner;
	}

	public void onClick(View paramView) {
		owner.controller.playNext();
	}
}

package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Forwards a click to the owning panel's controller to go back one item.
 */
class PreviousClickListener implements View.OnClickListener {
	final PlayingPanel owner;
	
	PreviousClickListener(PlayingPanel paramVideoPlayer) {
		this.owner = paramVideoPlayer;
	}

	public void onClick(View paramView) {
		owner.controller.previous();
	}
}

package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Forwards a click on the previous icon to the owning panel's controller to go back one item.
 */
class NextClickListener implements View.OnClickListener {
	final PlayingPanel owner;
	
	NextClickListener(PlayingPanel paramVideoPlayer) {
		this.owner = paramVideoPlayer;
	}

	public void onClick(View paramView) {
		owner.controller.playPrevious();
	}
}

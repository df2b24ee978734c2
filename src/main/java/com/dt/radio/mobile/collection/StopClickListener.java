package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Forwards a click on the next icon to the owning panel's controller to go forward one item.
 */
class StopClickListener implements View.OnClickListener {
	final PlayingPanel owner;
	
	StopClickListener(PlayingPanel paramVideoPlayer) {
		this.owner = paramVideoPlayer;
	}

	public void onClick(View paramView) {
		owner.controller.playNext();
	}
}

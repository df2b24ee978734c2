package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Forwards a click to the owning panel's controller to toggle play and pause.
 */
class PlayPauseClickListener implements View.OnClickListener {
	final PlayingPanel owner;
	
	PlayPauseClickListener(PlayingPanel paramVideoPlayer) {
		this.owner = paramVideoPlayer;
	}

	public void onClick(View paramView) {
		owner.controller.playPause();
	}
}

package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Forwards a click on the more icon to the owning panel's controller to open the controls page.
 */
class PlayPauseClickListener implements View.OnClickListener {
	final PlayingPanel owner;
	
	PlayPauseClickListener(PlayingPanel paramVideoPlayer) {
		this.owner = paramVideoPlayer;
	}

	public void onClick(View paramView) {
		owner.controller.showControls();
	}
}

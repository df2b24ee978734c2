package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Forwards a click on the back icon to the owning panel's controller, which closes the page.
 */
class PreviousClickListener implements View.OnClickListener {
	final PlayingPanel owner;
	
	PreviousClickListener(PlayingPanel paramVideoPlayer) {
		this.owner = paramVideoPlayer;
	}

	public void onClick(View paramView) {
		owner.controller.closePanel();
	}
}

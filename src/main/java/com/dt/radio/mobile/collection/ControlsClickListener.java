package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Plays the current item when the panel background is clicked.
 */
class ControlsClickListener implements View.OnClickListener {
	final PlayingControlsView owner;
	
	ControlsClickListener(PlayingControlsView owner) {
		this.owner = owner;
	}

	        public void onClick(View paramView) {
	        	 owner.playerHost.closePanel();
	         }
}

package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Closes the controls page when the panel background is clicked.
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

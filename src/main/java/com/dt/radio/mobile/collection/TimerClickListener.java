package com.dt.radio.mobile.collection;

import android.view.View;

/**
 * Forwards a click to the host's sleep timer page.
 */
class TimerClickListener implements View.OnClickListener {
	final PlayingControlsView owner;
	
	TimerClickListener(PlayingControlsView owner) {
		this.owner = owner;
	}

	public void onClick(View paramView) {
		owner.playerHost.openSleepTimer();
	}
}

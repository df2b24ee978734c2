/*
 * Passes every progress change to setVolume on the player host, whether it comes from a drag or
 * from setProgress, since the fromUser flag is not checked.
 */
package com.dt.radio.mobile.collection;

import android.widget.SeekBar;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final PlayingControlsView owner;
  
	VolumeSeekListener(PlayingControlsView owner) {
		this.owner = owner;
	}

	public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
		owner.playerHost.setVolume(paramInt);
	}

	public void onStartTrackingTouch(SeekBar paramSeekBar) {
		// do nth
	}

	public void onStopTrackingTouch(SeekBar paramSeekBar) {
		// do nth
	}
}

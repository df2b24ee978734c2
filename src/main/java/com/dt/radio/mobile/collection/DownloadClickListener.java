/*
 * Forwards a click to download() on the player host of the owning controls view.
 */
package com.dt.radio.mobile.collection;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
	final PlayingControlsView owner;
	
	DownloadClickListener(PlayingControlsView owner) {
		this.owner = owner;
	}

	public void onClick(View paramView) {
		owner.playerHost.download();
	}
}

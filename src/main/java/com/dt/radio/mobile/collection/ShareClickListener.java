/*
 * Forwards a click to share() on the player host of the owning controls view.
 */
package com.dt.radio.mobile.collection;

import android.view.View;

class ShareClickListener  implements View.OnClickListener {
	final PlayingControlsView owner;
	
	ShareClickListener(PlayingControlsView owner) {
		this.owner = owner;
	}

	 public void onClick(View paramView) {
	    	owner.playerHost.share();
	  }
}

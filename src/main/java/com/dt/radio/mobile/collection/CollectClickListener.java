/*
 * Handles taps on the collect button by toggling the collected state on the player host of the
 * owning controls view, then picks the icon from isCollected.
 */
package com.dt.radio.mobile.collection;

import android.view.View;
import android.widget.ImageButton;

import com.dt.radio.mobile.DrawableIds;

class CollectClickListener implements View.OnClickListener {
	final PlayingControlsView owner;
	final ImageButton collectButton;
	
	CollectClickListener(PlayingControlsView playerControls, ImageButton button) {
		this.owner = playerControls;
		this.collectButton = button;
	}

	    public void onClick(View paramView) {
	    	owner.playerHost.toggleCollected();
	    	// The state is read back after the toggle rather than flipped locally, so the icon
	    	// matches whatever the host ended up with.
	    	if(owner.playerHost.isCollected()) 
	    		collectButton.setImageResource(DrawableIds.btn_collect_selected);
	    	else 
	    		collectButton.setImageResource(DrawableIds.btn_collect_normal);
	    }
}

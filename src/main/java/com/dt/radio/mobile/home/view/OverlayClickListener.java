package com.dt.radio.mobile.home.view;

import android.view.View;

/**
 * A tap removes the guide overlay and marks the guide as shown.
 */
class OverlayClickListener implements View.OnClickListener {

	final DelayedClickBinder holder;

	OverlayClickListener(DelayedClickBinder holder ) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.holder.overlay.removeFromParent();
		holder.holder.owner.controller.setGuideShown();
	}			

}

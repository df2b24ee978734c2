/*
 * Routes touches on the menu list to the panel's gesture detector, returning its result as whether
 * the touch was consumed.
 */
package com.dt.radio.mobile.settings;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements android.view.View.OnTouchListener {

	final MainMenuPanel owner;

	GestureTouchListener(MainMenuPanel owner) {
		this.owner = owner;
	}

	@Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
		return owner.gestureDetector.onTouchEvent(motionEvent);
    }
}

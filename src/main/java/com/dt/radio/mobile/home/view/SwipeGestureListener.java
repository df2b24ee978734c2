/*
 * Turns a mostly horizontal rightward fling into closing the side drawer while it is open; any
 * other fling falls through to the default handling.
 */
package com.dt.radio.mobile.home.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

	final MainPageView page;

	SwipeGestureListener(MainPageView page) {
		super();
		this.page = page;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// horizontal fling to the right while the drawer is open
		if (Math.abs(velocityX) > Math.abs(velocityY) && velocityX > 0
				&& page.drawerState == 1) {
			// For example, velocityX 800 and velocityY -300 with drawerState 1 close the panel,
			// while velocityX -800 does not.
			page.closeSidePanel();
			return true;
		}

		return super.onFling(e1, e2, velocityX, velocityY);
	}
}

/*
 * Feeds every touch on the view to the page's gesture detector, consuming the touch only when the
 * detector reports that it handled it.
 */
package com.dt.radio.mobile.home.view;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener implements View.OnTouchListener {
	final MainPageView page;

	TouchForwardListener(MainPageView page) {
		this.page = page;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return page.gestureDetector.onTouchEvent(event);
	}
}

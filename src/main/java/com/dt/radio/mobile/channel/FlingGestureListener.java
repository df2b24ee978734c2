/*
 * Gesture callback that closes the owner's side menu on a rightward fling while the menu is open.
 */
package com.dt.radio.mobile.channel;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**快速滑动时间监听
 * 
 * 
 */
class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MainPageView owner;

	FlingGestureListener(MainPageView owner) {
		this.owner = owner;
	}

	/**
	 * Example: velocityX 900 and velocityY -300 with menuState 1 closes the menu and consumes the
	 * fling. velocityX -900 goes to the default handler instead, which returns false.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		//上下的速度小于左右的，并且都是从左侧向右滑动，并且sideMenu已经显示
		if (Math.abs(velocityX) > Math.abs(velocityY) && velocityX > 0 
				&& owner.menuState == 1) {
			owner.closeSideMenu();
			return true;
		} else {
			return super.onFling(e1, e2, velocityX, velocityY);
		}
	}
}

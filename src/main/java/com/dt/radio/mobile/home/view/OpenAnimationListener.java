/*
 * When the open slide ends, fixes the background layer at a -0.7 screen-width left offset at full
 * width, clears the finished animation, re-enables the mask, and marks the drawer open (1).
 */
package com.dt.radio.mobile.home.view;

import android.view.animation.Animation;
import com.v.mobile.ui.widget.RelativeParams;

class OpenAnimationListener implements Animation.AnimationListener {
	final MainPageView owner;
	OpenAnimationListener(MainPageView view){
		owner = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		RelativeParams rp = new RelativeParams(owner.getContext(),
				- 0.7F * owner.getScreenWidthDip(), 0, 0, 0, owner.getScreenWidthDip(), -1);
		owner.getLayoutBackground().setLayoutParams(rp);
		owner.maskView.setEnabled(true);
		owner.getLayoutBackground().clearAnimation();
		owner.drawerState = 1;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

/*
 * Completes the open slide: when the animation ends it sets the sliding layout's params to an
 * offset of -0.7 screen width, the spot the animation reached, then enables the mask, clears the
 * animation and marks the menu open.
 */
package com.dt.radio.mobile.channel;

import android.view.animation.Animation;

import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;

/**
 * 动画结束事件.
 * 
 */
class SlideEndListener implements Animation.AnimationListener {
	
	private final MainPageView page;
	
	SlideEndListener (MainPageView page) {
		super();
		
		this.page = page;
	}
	
    @Override
	public void onAnimationEnd(Animation animation) {
		// For a screen 360 dip wide the offset is -0.7 × 360 = -252, with the width kept at 360.
		RelativeParams layoutParams = new RelativeParams(page.getContext(), -0.7f
				* page.getScreenWidthDip(), -0, 0, 0, page.getScreenWidthDip(), -1);
		BaseLayout layout = page.getLayoutBackground();
		layout.setLayoutParams(layoutParams);
		page.menuMask.setEnabled(true);
		page.getLayoutBackground().clearAnimation();
		page.menuState = 1;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}

/*
 * Abstract screen that fades in on entry and out on exit. Through hidesPrevious, it reports that
 * it does not hide the previous screen.
 */
package com.v.mobile.ui;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public abstract class FadePage extends BaseScreen {

	@Override
	public Animation createEnterAnimation() {
		// Alpha rises from 0 to 1 over 300 ms on an accelerating curve. Fill before and after hold
		// the start alpha until the animation begins and the end alpha once it ends.
		AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
		alphaAnimation.setDuration(300);
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setFillBefore(true);
		alphaAnimation.setInterpolator(new AccelerateInterpolator());
		return alphaAnimation;
	}

	

	@Override
	public Animation createExitAnimation() {
		// Mirrors the enter animation from alpha 1 to 0, so the page stays invisible after the
		// fade.
		AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
		alphaAnimation.setDuration(300);
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setFillBefore(true);
		alphaAnimation.setInterpolator(new AccelerateInterpolator());
		return alphaAnimation;
	}


	@Override
	public boolean hidesPrevious() {
		return false;
	}

}

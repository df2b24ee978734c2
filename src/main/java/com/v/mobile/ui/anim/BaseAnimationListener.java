package com.v.mobile.ui.anim;

import android.view.animation.Animation;

/**
 * Animation listener whose three callbacks do nothing; subclasses override the ones they need.
 */
public abstract class BaseAnimationListener implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {
	}

	/**
	 * All three do nothing, so overrides need not call super.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}

/*
 * Runs when the content fade started by LoadingLayout.setFinishText ends: it hides that content,
 * puts the given text in the finish view and fades the text in from 0.4 to full opacity over 500
 * ms, keeping the end state.
 */
package com.dt.radio.mobile.ui.page;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.v.mobile.ui.anim.BaseAnimationListener;

class FinishAnimationListener extends BaseAnimationListener {

	final LoadingLayout loadingView;
	final String finishText;

	FinishAnimationListener(LoadingLayout loadingView, String finishText) {
		this.loadingView = loadingView;
		this.finishText = finishText;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		AlphaAnimation animation1 = new AlphaAnimation(0.4f, 1.0f);
		animation1.setDuration(500);
		animation1.setFillAfter(true);
		// Hidden as well as faded; showLoading() clears the fade and shows it again.
		loadingView.contentLayout.setVisibility(View.INVISIBLE);
		loadingView.finishTextView.setText(finishText);
		loadingView.finishTextView.setVisibility(View.VISIBLE);
		loadingView.finishTextView.startAnimation(animation1);
	}

}

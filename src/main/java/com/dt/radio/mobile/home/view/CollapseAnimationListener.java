/*
 * Finishes closing the side drawer once its collapse animation ends: the page background is laid
 * out again, the menu button is re-enabled, the mask and menu panel are hidden, and the drawer
 * state is set to closed.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;
import android.view.animation.Animation;
import com.v.mobile.ui.widget.RelativeParams;

class CollapseAnimationListener implements Animation.AnimationListener {
	final MainPageView page;

	CollapseAnimationListener(MainPageView page) {
		this.page = page;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		RelativeParams params = new RelativeParams(page.getContext(), 0.0F,
				0.0F, 0.0F, 0.0F, -1.0F, -1.0F);
		page.getLayoutBackground().setLayoutParams(params);
		// Clearing the animation after the new params are set drops any transform it still holds,
		// so only the new layout params place the background.
		page.getLayoutBackground().clearAnimation();

		page.menuButton.setEnabled(true); // 可以 open
		page.maskView.setVisibility(View.INVISIBLE);
		page.maskView.setEnabled(true);
		page.menuPanel.setVisibility(View.INVISIBLE);
		page.drawerState = -1; // closed
	}

}

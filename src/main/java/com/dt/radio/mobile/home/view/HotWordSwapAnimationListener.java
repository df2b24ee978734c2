/*
 * Second half of the hot-word swap: when the old group's fade-out ends, a new group is built with
 * the controller's six current labels, faded in from 0.2 alpha, and added below the search field
 * in place of the shared hotWords field. The reload button is re-anchored below the new group, and
 * only then is the old group removed.
 */
package com.dt.radio.mobile.home.view;

import static android.view.ViewGroup.LayoutParams.FILL_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.v.mobile.ui.anim.BaseAnimationListener;
import com.v.mobile.ui.widget.RelativeParams;

class HotWordSwapAnimationListener extends BaseAnimationListener {
	final HotWordUpdateCallback parent;
	final SixButtonGroup hotWords;

	HotWordSwapAnimationListener(HotWordUpdateCallback parent,
			SixButtonGroup hotWords) {
		this.parent = parent;
		this.hotWords = hotWords;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		AlphaAnimation appear = new AlphaAnimation(0.2f, 1.0f);
		appear.setDuration(250);
		appear.setFillAfter(true);
		// The shared field points at the new group from here on, so later callbacks see it; the
		// old group stays reachable only through this listener's hotWords field until it is
		// removed.
		parent.searchBar.hotWords = (SixButtonGroup) new SixButtonGroup(
				parent.searchBar.controller).initLayout();
		parent.searchBar.hotWords.setLabels(
				parent.searchBar.controller.getLabel(0),
				parent.searchBar.controller.getLabel(1),
				parent.searchBar.controller.getLabel(2),
				parent.searchBar.controller.getLabel(3),
				parent.searchBar.controller.getLabel(4),
				parent.searchBar.controller.getLabel(5),
				new HotWordItemClickListener(this));
		parent.searchBar.hotWords.setAnimation(appear);
		parent.searchBar.addChild(parent.searchBar.hotWords, new RelativeParams(
				parent.context, 0, 0, 0, 0, FILL_PARENT, WRAP_CONTENT).below(
				parent.searchBar.searchBackground).centerHorizontal());
		// Re-pointing the button's below rule before the old group is removed keeps the button
		// placed under the group that is visible.
		parent.button.setLayoutParams(new RelativeParams(parent.context, 0, 0,
				15, 0, WRAP_CONTENT, WRAP_CONTENT).below(
				parent.searchBar.hotWords).centerHorizontal());
		hotWords.clearAnimation();
		parent.searchBar.removeView(hotWords);
	}
}

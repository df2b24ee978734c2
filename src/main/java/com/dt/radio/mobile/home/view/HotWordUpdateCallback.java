/*
 * Starts a hot-word swap when new hot words arrive: the reload button is re-enabled and the
 * current group fades from full to 0.2 alpha over 250 ms, after which HotWordSwapAnimationListener
 * builds its replacement.
 */
package com.dt.radio.mobile.home.view;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

import com.v.util.event.Subscriber;

class HotWordUpdateCallback implements Subscriber {
	final SearchBarView searchBar;
	final Button button;
	final Context context;

	HotWordUpdateCallback(SearchBarView searchBar, Button button,
			Context context) {
		this.searchBar = searchBar;
		this.button = button;
		this.context = context;
	}

	@Override
	public void onEvent(Object event) {
		button.setEnabled(true);
		AlphaAnimation disappear = new AlphaAnimation(1.0f, 0.2f);
		disappear.setDuration(250);
		disappear.setFillAfter(true);
		// Captured before the animation starts because the swap listener overwrites
		// searchBar.hotWords with the new group.
		final SixButtonGroup oldGroup = searchBar.hotWords;
		disappear.setAnimationListener(new HotWordSwapAnimationListener(this,
				oldGroup));
		oldGroup.startAnimation(disappear);
	}
}

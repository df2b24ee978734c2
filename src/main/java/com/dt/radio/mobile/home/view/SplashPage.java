/*
 * Shows the splash screen: onInit runs the base layout's own setup first, then adds a single plain
 * view whose background is the splash drawable. No other children, listeners or behaviour are
 * added.
 */
package com.dt.radio.mobile.home.view;

import android.content.Context;
import android.view.View;

import com.dt.radio.mobile.DrawableIds;
import com.v.mobile.ui.Screen;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class SplashPage extends BaseLayout {

	public SplashPage (Screen screen) {
		super (screen);
	}

	@Override
	protected void onInit (Context context, ScreenMetrics metrics) {
		
		super.onInit (context, metrics);
		View view = new View (context);
		view.setBackgroundResource(DrawableIds.bg_splash);
		addChild (view, new RelativeParams (context,
    		0.0f, 0.0f, 0.0f, 0.0f, -1.0f, -1.0f
		));
	}
}

package com.dt.radio.mobile.ui.page;

import android.widget.ImageView;

import com.v.util.event.Subscriber;

/**
 * Re-reads the host's background id on each event, so the background follows whatever id the host
 * reports at that moment.
 */
class BackgroundBinder implements Subscriber {

	final BasePage page;
	final ImageView background;

	BackgroundBinder(BasePage basePage, ImageView ivBackground) {
		page = basePage;
		this.background = ivBackground;
	}

	@Override
	public void onEvent(Object e) {
		background.setBackgroundResource(page.host.getBackgroundId());
	}

}

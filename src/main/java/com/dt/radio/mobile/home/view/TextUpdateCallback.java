/*
 * Ignores the event's payload and refreshes the page's title text from the controller's current
 * title.
 */
package com.dt.radio.mobile.home.view;

class TextUpdateCallback implements com.v.util.event.Subscriber {
	final MainPageView page;

	TextUpdateCallback(MainPageView page) {
		this.page = page;
	}

	@Override
	public void onEvent(Object event) {
		page.titleText.setText(page.controller.getCurrentTitle());
	}
}

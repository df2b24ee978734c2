/*
 * Subscriber for a failed hot-word update: it only re-enables the reload button that
 * RetryClickListener disabled, leaving the current hot words on screen.
 */
package com.dt.radio.mobile.home.view;

import android.widget.Button;

import com.v.util.event.Subscriber;

class HotWordFailCallback implements Subscriber {
	final SearchBarView searchBar;
	final Button button;

	HotWordFailCallback(SearchBarView searchBar, Button button) {
		this.searchBar = searchBar;
		this.button = button;
	}

	@Override
	public void onEvent(Object event) {
		button.setEnabled(true);
	}
}

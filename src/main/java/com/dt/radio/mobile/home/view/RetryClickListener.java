/*
 * Disables the reload button and asks the controller to reload; in the shown code only the
 * hot-word update and failure callbacks enable the button again.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;
import android.widget.Button;

class RetryClickListener implements View.OnClickListener {
	final SearchBarView searchBar;
	final Button retryButton;

	RetryClickListener(SearchBarView searchBar, Button retryButton) {
		this.searchBar = searchBar;
		this.retryButton = retryButton;
	}

	@Override
	public void onClick(View v) {
		retryButton.setEnabled(false);
		searchBar.controller.reload();
	}
}

/*
 * Leaves the update prompt by calling the presenter's goBack when tapped.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

class NoUpdateListener implements View.OnClickListener {
	final UpdatePrompt prompt;

	NoUpdateListener(UpdatePrompt prompt) {
		this.prompt = prompt;
	}

	@Override
	public void onClick(View v) {
		prompt.presenter.goBack();
	}
}

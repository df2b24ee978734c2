/*
 * Calls the presenter's goBack when the later button of a non-forced update prompt is tapped.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

class SkipUpdateListener implements View.OnClickListener {
	final UpdatePrompt prompt;

	SkipUpdateListener(UpdatePrompt prompt) {
		this.prompt = prompt;
	}

	@Override
	public void onClick(View v) {
		prompt.presenter.goBack();
	}
}

/*
 * Calls the presenter's goBack when the dimmed backdrop behind the update prompt is tapped.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

class UpdateLaterListener implements View.OnClickListener {
	final UpdatePrompt prompt;

	UpdateLaterListener(UpdatePrompt prompt) {
		this.prompt = prompt;
	}

	@Override
	public void onClick(View v) {
		prompt.presenter.goBack();
	}
}

/*
 * Closes the version notes prompt by calling the presenter's goBack when its leave button is
 * tapped.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

class VersionInfoCloseListener implements View.OnClickListener {
	final VersionInfoPrompt prompt;

	VersionInfoCloseListener(VersionInfoPrompt prompt) {
		this.prompt = prompt;
	}

	@Override
	public void onClick(View v) {
		prompt.presenter.goBack();
	}
}

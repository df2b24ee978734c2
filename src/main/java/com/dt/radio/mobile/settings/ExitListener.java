/*
 * Exits the app through the presenter; UpdatePrompt attaches this only when the update is forced.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

class ExitListener implements View.OnClickListener {
	final UpdatePrompt prompt;

	ExitListener(UpdatePrompt prompt) {
		this.prompt = prompt;
	}

	@Override
	public void onClick(View v) {
		prompt.presenter.exitApp();
	}
}

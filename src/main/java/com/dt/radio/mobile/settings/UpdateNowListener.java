/*
 * Asks the presenter to open the update link when the prompt's update button is tapped.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

class UpdateNowListener implements View.OnClickListener {
	final UpdatePrompt prompt;

	UpdateNowListener(UpdatePrompt prompt) {
		this.prompt = prompt;
	}

	@Override
	public void onClick(View v) {
		prompt.presenter.openUpdateLink();
	}
}

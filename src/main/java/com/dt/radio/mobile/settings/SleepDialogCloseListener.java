/*
 * Closes the sleep timer dialog by hiding the keyboard and calling the presenter's goBack, leaving
 * the timer value unchanged.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

import com.v.mobile.ui.keyboard.KeyboardHelper;

class SleepDialogCloseListener implements View.OnClickListener {

	final SleepTimerPanel sleepTimerPanel;

	SleepDialogCloseListener(SleepTimerPanel sleepTimerPanel) {
		super();
		this.sleepTimerPanel = sleepTimerPanel;
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden first so that it does not stay on screen after the dialog closes.
		KeyboardHelper.hideKeyboard(sleepTimerPanel);
		sleepTimerPanel.presenter.goBack();
	}
}

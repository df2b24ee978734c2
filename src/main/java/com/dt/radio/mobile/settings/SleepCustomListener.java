/*
 * Sets the sleep timer from the minutes typed into the dialog's field, scaled by 60 like the
 * fixed-time listeners.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.v.mobile.ui.keyboard.KeyboardHelper;

/**
 * 睡眠定时停止事件处理
 */
class SleepCustomListener implements View.OnClickListener {

	final SleepTimerPanel sleepTimerPanel;
	final EditText inputText;
	final Context context;

	SleepCustomListener(SleepTimerPanel sleepTimerPanel, EditText inputText,
			Context context) {
		super();
		this.sleepTimerPanel = sleepTimerPanel;
		this.inputText = inputText;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// An empty field clears the timer with the same value 0 that SleepCancelListener sends,
		// but no toast is shown.
		if ("".equals(this.inputText.getText().toString())) {
			KeyboardHelper.hideKeyboard(sleepTimerPanel);
			sleepTimerPanel.presenter.setValue(0);
			return;
		}

		int minutes;
		try {
			minutes = Integer.parseInt(this.inputText.getText().toString());
		} catch (NumberFormatException e) {
			// The field also takes a '.', but only whole minutes are accepted: the dialog stays open.
			return;
		}

		// The toast repeats the raw text, so input "007" shows 007 while the value set is 7 * 60 =
		// 420. This path does not hide the keyboard.
		Toast.makeText(context,
				this.inputText.getText().toString() + "分钟后程序将暂停", Toast.LENGTH_SHORT)
				.show();

		sleepTimerPanel.presenter.setValue(minutes * 60);
	}

}

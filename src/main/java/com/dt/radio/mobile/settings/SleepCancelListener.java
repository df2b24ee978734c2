/*
 * Clears the sleep timer by setting the presenter's value to 0, after hiding the keyboard and
 * confirming with a toast.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.v.mobile.ui.keyboard.KeyboardHelper;

/**
 * 睡眠定时停止事件处理
 */
class SleepCancelListener implements View.OnClickListener {

	final SleepTimerPanel sleepTimerPanel;
	final Context context;

	SleepCancelListener(SleepTimerPanel sleepTimerPanel, Context context) {
		super();
		this.sleepTimerPanel = sleepTimerPanel;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		KeyboardHelper.hideKeyboard(sleepTimerPanel);
		Toast.makeText(context, "从不睡眠定时", Toast.LENGTH_SHORT).show();
		// SleepCustomListener sends this same value, 0, when its input field is empty.
		sleepTimerPanel.presenter.setValue(0);
	}
}

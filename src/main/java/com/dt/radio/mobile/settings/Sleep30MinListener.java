/*
 * Sets the sleep timer to thirty minutes after hiding the keyboard and confirming with a toast.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.v.mobile.ui.keyboard.KeyboardHelper;

class Sleep30MinListener implements View.OnClickListener {

	final SleepTimerPanel sleepTimerPanel;
	final Context context;

	Sleep30MinListener(SleepTimerPanel sleepTimerPanel, Context context) {
		super();
		this.sleepTimerPanel = sleepTimerPanel;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		KeyboardHelper.hideKeyboard(sleepTimerPanel);
		Toast.makeText(context, "30分钟后程序将暂停", Toast.LENGTH_SHORT).show();
		// The presenter gets 30 * 60 = 1800, the minute count scaled by 60 as in the other sleep
		// listeners.
		sleepTimerPanel.presenter.setValue(30 * 60);
	}
}

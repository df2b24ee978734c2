/*
 * Sets the sleep timer to fifteen minutes after hiding the keyboard and confirming with a toast.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.v.mobile.ui.keyboard.KeyboardHelper;

/**
 * 睡眠定时停止事件处理
 */
class Sleep15MinListener implements View.OnClickListener {

	final SleepTimerPanel sleepTimerPanel;
	final Context context;

	Sleep15MinListener(SleepTimerPanel sleepTimerPanel, Context context) {
		super();
		this.sleepTimerPanel = sleepTimerPanel;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		KeyboardHelper.hideKeyboard(sleepTimerPanel);
		Toast.makeText(context, "15分钟后程序将暂停", Toast.LENGTH_SHORT).show();
		// The presenter gets 15 * 60 = 900, the minute count scaled by 60 as in the other sleep
		// listeners.
		sleepTimerPanel.presenter.setValue(15 * 60);
	}
}

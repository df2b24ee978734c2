/*
 * Drives the SearchController's shared loading dialog through a hot word request. The dialog is
 * shown on start and dismissed on success with HotWordCallback attached; on failure it switches to
 * a message with HotWordFailCallback attached.
 */
package com.dt.radio.mobile.controller;

import com.dt.radio.model.ChannelParamsList;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class HotWordListener implements TaskListener {
	final SearchController owner;

	HotWordListener(SearchController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onStateChanged(TaskEvent event, int arg1, Task task) {
		if (event == TaskEvent.TASK_START) {
			owner.pushScreen(owner.loadingDialog);
		} else if (event == TaskEvent.TASK_SUCCEED) {
			final ChannelParamsList hotWords = (ChannelParamsList) task.getResult(); 
			// The listener is attached before dismiss() so it is in place when the dialog closes.
			owner.loadingDialog.setResultListener(new HotWordCallback(this, hotWords));
			owner.loadingDialog.dismiss();
		} else if (event == TaskEvent.TASK_FAIL) {
			owner.loadingDialog.showFinish("\u52a0\u8f7d\u5931\u8d25");
			owner.loadingDialog.setResultListener(new HotWordFailCallback(this));
			task.getError().printStackTrace();
		}
	}
}

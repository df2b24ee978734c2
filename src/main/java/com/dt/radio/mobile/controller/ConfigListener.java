/*
 * Handles the result of the update check sent from MainController.onCreated. On success, any
 * version string other than "1.6", the value that request carried, pushes an update page built
 * from the returned settings. A failure only prints its stack trace.
 */
package com.dt.radio.mobile.controller;

import com.dt.radio.model.SettingsParams;
import com.dt.radio.mobile.menu.UpdateLinkPage;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class ConfigListener implements TaskListener {
	final MainController owner;

	ConfigListener(MainController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onStateChanged(TaskEvent event, int arg1, Task task) {
		if (event == TaskEvent.TASK_SUCCEED) {
			SettingsParams param = (SettingsParams) task.getResult();
			if (!param.getVersion().equals("1.6")) {
				UpdateLinkPage update = new UpdateLinkPage(param);
				owner.pushScreen(update);
			}

		} else if (event == TaskEvent.TASK_FAIL) {
			task.getError().printStackTrace();
		}
	}

}

/*
 * Follows the three-request queue posted by MainController.reload. A loading page is shown on
 * start. On success the three responses replace the shared news, media and hot word lists, a
 * global "reload" event is posted and the page closes.
 */
package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.widget.LoadingPage;
import com.dt.radio.model.ChannelParamsList;
import com.dt.radio.model.MediaParamsList;
import com.dt.radio.model.PlaybackParamsList;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;
import com.v.task.TaskQueue;

class ReloadListener implements TaskListener {
	private LoadingPage loadingDialog;
	final MainController owner;

	ReloadListener(MainController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onStateChanged(TaskEvent event, int TaskId, Task task) {
		if (event == TaskEvent.TASK_START) {
			// The page is created only here, so later events rely on TASK_START having arrived
			// first.
			loadingDialog = new LoadingPage();
			owner.pushScreen(loadingDialog);

		} else if (event == TaskEvent.TASK_SUCCEED) {

			TaskQueue taskQueue = (TaskQueue) task.getResult();
			// The queue can succeed as a whole while a single request failed. Any failed request
			// prints its error and leaves all three lists unchanged.
			if (taskQueue.hasException(0) || taskQueue.hasException(1)
					|| taskQueue.hasException(2)) {
				Exception exception1 = taskQueue.getException(0);
				Exception exception2 = taskQueue.getException(1);
				Exception exception3 = taskQueue.getException(2);
				if (exception1 != null)
					exception1.printStackTrace();
				if (exception2 != null)
					exception2.printStackTrace();
				if (exception3 != null)
					exception3.printStackTrace();
				loadingDialog.showFinish("\u52a0\u8f7d\u5931\u8d25");
			} else {
				// Indexes follow the order the tasks were added in MainController.reload().
				AppHolder.setNewsList((PlaybackParamsList) taskQueue.getResponse(0));
				AppHolder.setMediaList((MediaParamsList) taskQueue.getResponse(1));
				AppHolder.setHotWords((ChannelParamsList) taskQueue.getResponse(2));
				owner.postGlobalEvent("reload", null);
				loadingDialog.dismiss();
			}

		} else if (event == TaskEvent.TASK_FAIL) {
			// A failure of the queue itself prints the error and shows a fixed message.
			task.getError().printStackTrace();
			loadingDialog.showFinish("发生未知异常");
		}
	}
}

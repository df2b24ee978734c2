package com.dt.radio.mobile;

import com.dt.radio.model.PlaybackParams;
import com.v.util.event.EventBus;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

/**
 * Stores the station's details (getRadioContent's result) as the pending chapter and asks
 * screens to refresh.
 */
final class UpdateTaskListener implements TaskListener {

	@Override
	public void onStateChanged(TaskEvent event, int priority, Task task) {
		if (event == TaskEvent.TASK_START) {
			// Recorded so the next play call can cancel this task.
			PlaybackDispatcher.currentTask = task;
		} else if (event == TaskEvent.TASK_SUCCEED) {
			AppHolder.setPendingChapter((PlaybackParams) task.getResult());

			EventBus.getInstance().post("updateContent", (Object) null);
		}
	}
}

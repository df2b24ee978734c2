package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.widget.LoadingPage;
import com.dt.radio.model.PlaybackParamsList;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

/**
 * Handles a pull-to-refresh that asks for entries newer than the first one shown, with a loading
 * page shown for the whole request.
 */
class HomeRefreshListener implements TaskListener {
	final HomeFeed owner;
	private LoadingPage loadingDialog;

	HomeRefreshListener(HomeFeed owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onStateChanged(TaskEvent event, int arg1, Task task) {
		if (event == TaskEvent.TASK_START) {
			loadingDialog = new LoadingPage("\u6b63\u5728\u4e3a\u60a8\u5237\u65b0\u5185\u5bb9\uff01");
			owner.pushScreen(loadingDialog);
		} else if (event == TaskEvent.TASK_SUCCEED) {
			PlaybackParamsList list = (PlaybackParamsList) task.getResult();
			// Fewer than 50 new entries means they connect to the current list, so the old list is
			// appended after them and the merged list replaces it.
			if(list.size()<50){
				list.merge(AppHolder.getNewsList());
				AppHolder.setNewsList(list);
			}else{
				// a full page of newer items: keep the old list aside for later loading
				owner.cachedItems.add(0,AppHolder.getNewsList());
				AppHolder.setNewsList(list);
			}
			// The rows move down, so the texts cached by position are dropped.
			owner.dates.clear();
			owner.times.clear();
			owner.durations.clear();
			// The list changes before the event is posted, so the view reads the merged list.
			owner.postEvent("updateHomeList", null);
			loadingDialog.dismiss();
		} else if (event == TaskEvent.TASK_FAIL) {
			loadingDialog.showFinish("\u52a0\u8f7d\u5931\u8d25");
		}

	}
}

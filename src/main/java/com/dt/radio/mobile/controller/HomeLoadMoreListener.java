/*
 * Merges each page fetched by HomeFeed.loadMore into the shared news list, and posts "loadEnd" on
 * success or failure so the list can stop loading.
 */
package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.model.PlaybackParamsList;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class HomeLoadMoreListener implements TaskListener {
	final HomeFeed owner;

	HomeLoadMoreListener(HomeFeed owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onStateChanged(TaskEvent event, int arg1, Task task) {
		if (event == TaskEvent.TASK_SUCCEED) {
			PlaybackParamsList list = (PlaybackParamsList) task.getResult();
			AppHolder.getNewsList().merge(list);
			// A page under 50 means the gap is closed: with nothing cached, paging ends; otherwise
			// the newest set-aside list is popped and merged back.
			if(list.size()<50){
				if(owner.cachedItems.size()==0){
					owner.moreAvailable =false;
				}else{
					PlaybackParamsList prependList = owner.cachedItems.get(0);
					owner.cachedItems.remove(0);
					AppHolder.getNewsList().merge(prependList);
				}
			}
			owner.postEvent("loadEnd", null);
		} else if (event == TaskEvent.TASK_FAIL) {
			owner.postEvent("loadEnd", null);
		}
	}
}

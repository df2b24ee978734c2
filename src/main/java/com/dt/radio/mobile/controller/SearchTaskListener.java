/*
 * Drives the SearchController's loading dialog through a search request. When the task is done
 * without error, it counts results per status into task attributes. On success, an empty list
 * shows a message in the dialog; otherwise SearchResultCallback is attached and the dialog is
 * dismissed. A failure shows an error message.
 */
package com.dt.radio.mobile.controller;

import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class SearchTaskListener implements TaskListener {

	final SearchController owner;

	SearchTaskListener(SearchController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onStateChanged(TaskEvent event, int arg1, Task task) {
		if (event == TaskEvent.TASK_START) {
			owner.pushScreen(owner.loadingDialog);
		} else if (event == TaskEvent.TASK_DONE) {
			if (task.getError() == null) {
				// count the results per type, read back when the result list is opened
				PlaybackParamsList list = (PlaybackParamsList) task.getResult();
				int newsCount = 0;
				int bookCount = 0;
				int radioCount = 0;
				for (int i = 0; i < list.size(); i++) {
					PlaybackParams selected = list.getItem(i);
					// Status 0 counts as news, 1 as radio and 2 as book; other statuses are not
					// counted. For statuses [0,2,2,5] the counts are news 1, book 2, radio 0.
					if(selected.getStatus()==0){
						newsCount++;
					}else if(selected.getStatus()==1){
						radioCount++;
					}else if(selected.getStatus()==2){
						bookCount++;
					}
				}
				task.setAttribute("1", newsCount);
				task.setAttribute("2", bookCount);
				task.setAttribute("3", radioCount);
			}
		} else if (event == TaskEvent.TASK_SUCCEED) {
			PlaybackParamsList list = (PlaybackParamsList) task.getResult();
			if (list.size() == 0) {
				owner.loadingDialog.showFinish("\u4eb2\uff0c\u6ca1\u6709\u627e\u5230\u76f8\u5173\u7684\u5185\u5bb9");
			} else {
				owner.loadingDialog.setResultListener(new SearchResultCallback(this,task, list));
				owner.loadingDialog.dismiss();
			}
		} else if (event == TaskEvent.TASK_FAIL) {
			owner.loadingDialog.showFinish("\u52a0\u8f7d\u5931\u8d25");
			task.getError().printStackTrace();
		}

	}
}

/*
 * Handles the progress of the two-request queue that MainPresenter.selectItem posts for a channel
 * without chapters. It shows the loading page while the queue runs. On success it hands both
 * station lists to a LoadStationCallback and closes the page. On any failure it leaves the page
 * showing a finish message instead.
 */
package com.dt.radio.mobile.controller;

import com.dt.radio.model.MediaParams;
import com.dt.radio.model.PlaybackParamsList;
import com.v.task.TaskQueue;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class LoadChannelListener implements TaskListener {
    final MainPresenter owner;
    final MediaParams channel;

    LoadChannelListener(MainPresenter owner, MediaParams channel) {
        this.owner = owner;
        this.channel = channel;
    }

    @Override
    public void onStateChanged(TaskEvent state, int percent, Task task) {
        // owner.progressDialog is set in selectItem before the queue is posted, so it is not null
        // here.
        if (state == TaskEvent.TASK_START) {
            this.owner.pushScreen(this.owner.progressDialog);

        } else if (state == TaskEvent.TASK_SUCCEED) {
            TaskQueue taskQueue = (TaskQueue) task.getResult();
            // Both responses must have arrived without an exception; a failure in either one shows
            // the same failure message as a failed task.
            if (!taskQueue.hasException(0) && !taskQueue.hasException(1)) {

                // Indexes follow MainPresenter's request order: 0 getPush, 1 getNewsList.
                PlaybackParamsList station = (PlaybackParamsList) taskQueue.getResponse(0);
                PlaybackParamsList nextStation = (PlaybackParamsList) taskQueue.getResponse(1);
                // GuideLoader takes the news list first and the pushed covers second, so the
                // callback gets (nextStation, station), as the guide2 listeners pass theirs.
                this.owner.progressDialog.setResultListener(new LoadStationCallback(this, nextStation, station));
                this.owner.progressDialog.dismiss();

            } else {
                this.owner.progressDialog.showFinish("加载失败");
            }
        } else if (state == TaskEvent.TASK_FAIL) {
            this.owner.progressDialog.showFinish("加载失败");
        }

    }
}

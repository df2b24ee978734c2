/*
 * Tracks the queued area request from AreaGuide: it shows the guide's loading page on start and a
 * failure message on outright failure or if either sub-request threw. Otherwise it hands both
 * lists to an AreaLoadCallback set on the loading page before dismissing it.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.model.PlaybackParamsList;
import com.v.task.TaskQueue;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class AreaLoadListener implements TaskListener {

    final AreaGuide guide;

    final int index;

    AreaLoadListener(AreaGuide guide, int index) {
        this.guide = guide;
        this.index = index;
    }

    @Override
    public void onStateChanged(TaskEvent event, int code, Task task) {
        if (event == TaskEvent.TASK_START) {
            this.guide.pushScreen(this.guide.loadingView);
        } else if (event == TaskEvent.TASK_SUCCEED) {
            TaskQueue response = (TaskQueue) task.getResult();
            // Both lists are needed, so one failed sub-request fails the whole load and the
            // loading page stays up with the message.
            if (response.hasException(0) || response.hasException(1)) {
                this.guide.loadingView.showFinish("加载失败");
                return;
            }

            PlaybackParamsList curChannel = (PlaybackParamsList) response
                    .getResponse(0);
            PlaybackParamsList channel = (PlaybackParamsList) response
                    .getResponse(1);
            // Arguments are swapped: the area list (result 1) goes first and the push list second.
            this.guide.loadingView
                    .setResultListener(new AreaLoadCallback(this, channel,
                            curChannel));
            this.guide.loadingView.dismiss();
        } else if (event == TaskEvent.TASK_FAIL) {
            this.guide.loadingView.showFinish("加载失败");
        }
    }
}

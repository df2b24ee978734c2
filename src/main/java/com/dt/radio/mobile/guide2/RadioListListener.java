/*
 * Tracks the type-list request that MainGuide queues for offset-1 chapters, using MainGuide's
 * single loading page for progress and failure. On success the next screen is not opened here but
 * by a RadioListCallback set on that page before it is dismissed.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.model.MediaParams;
import com.dt.radio.model.PlaybackParamsList;
import com.v.task.TaskQueue;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

/**
 * Same flow as NewsListListener, but for the list-by-name request from chapters with offset 1.
 */
class RadioListListener implements TaskListener {
    final MainGuide guide;
    final MediaParams config;

    RadioListListener(MainGuide guide, MediaParams config) {
        this.guide = guide;
        this.config = config;
    }

    @Override
    public void onStateChanged(TaskEvent event, int code, Task task) {
        if (event == TaskEvent.TASK_START) {
            this.guide.pushScreen(this.guide.loadingView);
        } else if (event == TaskEvent.TASK_SUCCEED) {
            TaskQueue response = (TaskQueue) task.getResult();
            // Index 0 is the push request and index 1 the type list, as added in MainGuide; one
            // failure aborts the whole load.
            if (response.hasException(0) || response.hasException(1)) {
                this.guide.loadingView.showFinish("加载失败");
                return;
            }

            PlaybackParamsList curChannel = (PlaybackParamsList) response
                    .getResponse(0);
            PlaybackParamsList newChannel = (PlaybackParamsList) response
                    .getResponse(1);
            // The type list goes first and the push list second, matching the other chapter
            // listeners.
            this.guide.loadingView
                    .setResultListener(new RadioListCallback(this, newChannel,
                            curChannel));
            this.guide.loadingView.dismiss();
        } else if (event == TaskEvent.TASK_FAIL) {
            this.guide.loadingView.showFinish("加载失败");
        }

    }
}

/*
 * Follows the news-list request that MainGuide queues for offset-0 chapters. On start it shows
 * MainGuide's shared loading page, and on failure or a failed sub-request it shows the failure
 * message there. On success it registers a NewsListCallback carrying both lists and dismisses the
 * page.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.model.MediaParams;
import com.dt.radio.model.PlaybackParamsList;
import com.v.task.TaskQueue;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class NewsListListener implements TaskListener {
    final MainGuide guide;
    final MediaParams config;

    NewsListListener(MainGuide guide, MediaParams config) {
        this.guide = guide;
        this.config = config;
    }

    @Override
    public void onStateChanged(TaskEvent event, int code, Task task) {
        if (event == TaskEvent.TASK_START) {
            this.guide.pushScreen(this.guide.loadingView);
        } else if (event == TaskEvent.TASK_SUCCEED) {
            TaskQueue response = (TaskQueue) task.getResult();
            // Result 0 is the push request and result 1 the news list; either one failing leaves
            // the loading page showing the message.
            if (response.hasException(0) || response.hasException(1)) {
                this.guide.loadingView.showFinish("加载失败");
                return;
            }

            PlaybackParamsList curChannel = (PlaybackParamsList) response
                    .getResponse(0);
            PlaybackParamsList newChannel = (PlaybackParamsList) response
                    .getResponse(1);

            this.guide.loadingView
                    .setResultListener(new NewsListCallback(this, newChannel,
                            curChannel));
            this.guide.loadingView.dismiss();
        } else if (event == TaskEvent.TASK_FAIL) {
            this.guide.loadingView.showFinish("加载失败");
        }

    }
}

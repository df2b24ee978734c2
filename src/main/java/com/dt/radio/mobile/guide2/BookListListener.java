/*
 * Follows the book-list request that MainGuide queues for offset-2 chapters through its start,
 * success and failure events, reusing MainGuide's single loading page. On success it checks both
 * sub-results, then leaves the next screen to a BookListCallback registered on the loading page.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.model.MediaParams;
import com.dt.radio.model.PlaybackParamsList;
import com.v.task.TaskQueue;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

/**
 * Same flow as NewsListListener, but for the sub-list request from chapters with offset 2.
 */
class BookListListener implements
        TaskListener {
    final MainGuide guide;
    /**
     * The selected chapter; the callback reads its offset and passes it on to GuideLoader.
     */
    final MediaParams config;

    BookListListener(MainGuide guide, MediaParams config) {
        this.guide = guide;
        this.config = config;
    }

    @Override
    public void onStateChanged(TaskEvent event, int code, Task task) {
        // 生命周期开始
        if (event == TaskEvent.TASK_START) {
            this.guide.pushScreen(this.guide.loadingView);
        }
        // 生命周期成功
        else if (event == TaskEvent.TASK_SUCCEED) {
            TaskQueue response = (TaskQueue) task.getResult();
            // Result 0 is the push request and result 1 the book list; if either threw, the
            // failure message is shown and nothing is opened.
            if (response.hasException(0) || response.hasException(1)) {
                this.guide.loadingView.showFinish("加载失败");
                return;
            }
            PlaybackParamsList curChannel = (PlaybackParamsList) response
                    .getResponse(0);
            PlaybackParamsList newChannel = (PlaybackParamsList) response
                    .getResponse(1);
            // The book list goes first and the push list second, the order GuideLoader receives
            // them in.
            this.guide.loadingView
                    .setResultListener(new BookListCallback(this, newChannel,
                            curChannel));
            this.guide.loadingView.dismiss();
        } else if (event == TaskEvent.TASK_FAIL) {
            this.guide.loadingView.showFinish("加载失败");
        }
    }

}

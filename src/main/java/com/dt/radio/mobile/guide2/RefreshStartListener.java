/*
 * Same refresh flow as RefreshListener, except that on start it replaces the host's loading page
 * with a new one carrying a refresh message.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.mobile.widget.LoadingPage;
import com.dt.radio.model.PlaybackParamsList;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class RefreshStartListener implements TaskListener {

    final GuideLoader host;

    RefreshStartListener(GuideLoader host) {
        this.host = host;
    }

    @Override
    public void onStateChanged(TaskEvent event, int code, Task task) {
        if (event == TaskEvent.TASK_START) {
            // The new page is stored on the host before it is pushed, so the later dismiss or
            // failure message in this listener reaches the page actually shown.
            this.host.loadingView = new LoadingPage("正在为您刷新内容！");
            this.host.pushScreen(this.host.loadingView);
        } else if (event == TaskEvent.TASK_SUCCEED) {
            // Page resets to 1 because the result replaces the list rather than extending it.
            this.host.page = 1;
            this.host.list = (PlaybackParamsList) task.getResult();
            this.host.postEvent("update", (Object) null);
            if (this.host.list.size() < 15) {
                this.host.hasMore = false;
            } else {
                this.host.hasMore = true;
            }

            this.host.loadingView.dismiss();
        } else if (event == TaskEvent.TASK_FAIL) {
            this.host.loadingView.showFinish("加载失败");
        }

    }
}

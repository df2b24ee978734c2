/*
 * Reloads a GuideLoader's list from scratch behind the host's loading page. On success it replaces
 * the list, resets page to 1, posts update and sets hasMore from whether at least 15 items came
 * back, then dismisses the page.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.model.PlaybackParamsList;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class RefreshListener implements TaskListener {

    final GuideLoader host;

    RefreshListener(GuideLoader host) {
        this.host = host;
    }

    @Override
    public void onStateChanged(TaskEvent event, int code, Task task) {
        if (event == TaskEvent.TASK_START)
            this.host.pushScreen(this.host.loadingView);
        else if (event == TaskEvent.TASK_SUCCEED) {
            this.host.page = 1;
            this.host.list = (PlaybackParamsList) task.getResult();
            this.host.postEvent("update", (Object) null);
            // Unlike the merge listeners, this sets hasMore both ways, so a refresh can turn
            // paging back on.
            if (this.host.list.size() < 15)
                this.host.hasMore = false;
            else {
                this.host.hasMore = true;
            }
            this.host.loadingView.dismiss();
        } else if (event == TaskEvent.TASK_FAIL) {
            this.host.loadingView.showFinish("加载失败");
        }

    }
}

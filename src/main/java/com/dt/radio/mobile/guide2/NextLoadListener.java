/*
 * Handles a later-page load for a GuideLoader: on success it appends the page to the host's list,
 * posts loadEnd, and clears hasMore when fewer than 15 items arrive. Other events are ignored, so
 * a failed page leaves the list and hasMore unchanged.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.model.PlaybackParamsList;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class NextLoadListener implements TaskListener {

    final GuideLoader host;

    NextLoadListener(GuideLoader host) {
        this.host = host;
    }

    @Override
    public void onStateChanged(TaskEvent event, int code, Task task) {
        if (event == TaskEvent.TASK_SUCCEED) {
            PlaybackParamsList response = (PlaybackParamsList) task
                    .getResult();
            this.host.list.merge(response);
            this.host.postEvent("loadEnd", (Object) null);
            if (response.size() < 15) {
                this.host.hasMore = false;
            }
        }

    }
}

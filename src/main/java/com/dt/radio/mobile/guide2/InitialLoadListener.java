/*
 * On success of a GuideLoader's first load, merges the returned list into the host's list, posts
 * loadEnd and turns hasMore off when fewer than 15 items came back; start and failure events are
 * ignored.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.model.PlaybackParamsList;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class InitialLoadListener implements TaskListener {

    final GuideLoader host;

    InitialLoadListener(GuideLoader host) {
        this.host = host;
    }

    @Override
    public void onStateChanged(TaskEvent event, int code, Task task) {
        if (event == TaskEvent.TASK_SUCCEED) {
            PlaybackParamsList list = (PlaybackParamsList) task.getResult();
            this.host.list.merge(list);
            this.host.postEvent("loadEnd", (Object) null);
            if (list.size() < 15) {
                this.host.hasMore = false;
            }
        }
    }
}

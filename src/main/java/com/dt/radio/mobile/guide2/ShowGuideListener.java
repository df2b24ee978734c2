/*
 * Loads the search area list for MainGuide's offset-4 chapter when it isn't cached, showing the
 * shared loading page meanwhile.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.model.SearchParamsList;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class ShowGuideListener implements TaskListener {
    final MainGuide guide;

    ShowGuideListener(MainGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onStateChanged(TaskEvent event, int code, Task task) {
        if (event == TaskEvent.TASK_START) {
            this.guide.pushScreen(this.guide.loadingView);
        } else if (event == TaskEvent.TASK_SUCCEED) {
            // The list is cached globally before the callback is set, so AreaGuide can read it and
            // later offset-4 picks skip this request.
            AppHolder.setSearchList((SearchParamsList) task.getResult());
            this.guide.loadingView
                    .setResultListener(new ShowGuideCallback(this));
            this.guide.loadingView.dismiss();
        } else if (event == TaskEvent.TASK_FAIL) {
            this.guide.loadingView.showFinish("加载失败");
        }

    }
}

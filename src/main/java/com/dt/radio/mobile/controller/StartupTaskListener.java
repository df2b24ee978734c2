/*
 * Relays the startup queue's task events for StartupActivity. It creates the record store when the
 * task is ready and restores the normal timeout when it is done. When showProgress is set, it also
 * shows a LoadingPage and defers the result until that page is dismissed.
 */
package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.store.RecordStore;
import com.dt.radio.mobile.widget.LoadingPage;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class StartupTaskListener implements TaskListener {
    final StartupActivity owner;

    /**
     * Decides whether a LoadingPage is shown; progressDialog is only created and used when this is
     * true.
     */
    final boolean showProgress;
    private LoadingPage progressDialog;


    StartupTaskListener(StartupActivity owner, boolean showProgress) {
        this.owner = owner;

        this.showProgress = showProgress;
    }

    @Override
    public void onStateChanged(TaskEvent state, int percent, Task task) {


        if (state == TaskEvent.TASK_READY) {

            // The record store is built from the owner's activity and published through AppHolder.
            AppHolder.setRecordStore(new RecordStore(this.owner.getActivity()));


        } else if (state == TaskEvent.TASK_DONE) {

            // Undoes the 3000 timeout that loadPlaylist set for startup.
            AppHolder.getHttpClient().getConfig().setTimeout(10000);


        } else if (state == TaskEvent.TASK_START) {

            if (showProgress) {
                this.progressDialog = new LoadingPage();
                this.owner.pushScreen(progressDialog);
            }

        } else if (state == TaskEvent.TASK_SUCCEED) {

            // With a progress page, handleTaskResult is deferred to TaskSuccessCallback, which the
            // page holds as its result listener.
            if (showProgress) {
                this.progressDialog.setResultListener(new TaskSuccessCallback(this, task));
                this.progressDialog.dismiss();
            } else {
                owner.handleTaskResult(task);
            }

        } else if (state == TaskEvent.TASK_FAIL) {

            // Without a progress page, a failed task is only logged and handleTaskResult is not
            // called.
            task.getError().printStackTrace();
            if (showProgress) {
                this.progressDialog.showFinish("\u53d1\u751f\u672a\u77e5\u5f02\u5e38");
            }

        }

    }

}

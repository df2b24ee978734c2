/*
 * Result listener that StartupTaskListener registers on its progress page. When invoked, it passes
 * the finished startup task to StartupActivity.handleTaskResult; the value it receives is ignored.
 */
package com.dt.radio.mobile.controller;

import com.v.mobile.ui.callback.Callback;
import com.v.util.task.Task;

class TaskSuccessCallback implements Callback {
    final StartupTaskListener owner;
    final Task result;

    TaskSuccessCallback(StartupTaskListener owner, Task result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void accept(Object value) {
        this.owner.owner.handleTaskResult(this.result);
    }
}

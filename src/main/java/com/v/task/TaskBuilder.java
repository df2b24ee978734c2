package com.v.task;

import com.v.util.task.Task;

/**
 * A task the executor can fill with requests or a whole queue before starting it.
 */
public interface TaskBuilder extends Task {
   void addRequest(RequestInfo request);

   void setExecutor(RequestExecutor executor);

   void setQueue(TaskQueue queue);
}

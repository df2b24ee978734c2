/*
 * Receives each task stage along with the code the task was started with.
 */
package com.v.util.task;

public interface TaskListener {

	public void onStateChanged(TaskEvent event, int status, Task task);

}

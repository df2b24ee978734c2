/*
 * Stages reported to a TaskListener; AbstractTask ends each run with SUCCEED, FAIL or CANCEL.
 */
package com.v.util.task;

public enum TaskEvent {
	TASK_START, TASK_SUCCEED, TASK_FAIL, TASK_CANCEL, TASK_READY, TASK_DONE;
}

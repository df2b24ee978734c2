/*
 * Base for work whose compute result or thrown Exception is kept on the task and reported to one
 * TaskListener as TaskEvent values, tagged with the code given to start. By default, launch
 * reports TASK_START and then runs the work on a new TaskRunner thread. That thread reports READY,
 * computes, reports DONE and calls finish. Subclasses may override launch to run the work
 * elsewhere.
 */
package com.v.util.task;

import java.util.HashMap;

public abstract class AbstractTask implements Task {

	private volatile boolean cancelled;

	private Exception error;

	private Object result;

	private TaskListener listener;

	private int code;

	/**
	 * Free-form per-task storage that start does not clear.
	 */
	private final HashMap attributes = new HashMap();

	public abstract Object compute();

	/**
	 * Resets cancellation and the earlier error so a task can be started again; listener must be
	 * non-null.
	 */
	public void start(int code, TaskListener listener) {
		cancelled = false;
		error = null;
		this.code = code;
		this.listener = listener;
		// The result from an earlier run is kept until compute returns a new one.
		launch();
	}

	public void setError(Exception error) {
		this.error = error;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	protected void launch() {
		notifyStart();
		new TaskRunner(this).start();
	}

	public Object getResult() {
		return result;
	}

	public Exception getError() {
		return error;
	}

	/**
	 * Only sets a flag that finish reads, so compute keeps running. Cancellation outranks any
	 * error and ends in TASK_CANCEL.
	 */
	public void cancel() {
		cancelled = true;
	}

	public void notifyReady() {
		listener.onStateChanged(TaskEvent.TASK_READY, code, this);
	}

	public void notifyDone() {
		listener.onStateChanged(TaskEvent.TASK_DONE, code, this);
	}

	public void notifyStart() {
		listener.onStateChanged(TaskEvent.TASK_START, code, this);
	}

	public void finish() {
		if (!cancelled) {
			if (error == null) {
				onSucceed();
			} else {
				onFail();
			}
		} else {
			onCancel();
		}
	}

	protected void onSucceed() {
		listener.onStateChanged(TaskEvent.TASK_SUCCEED, code, this);
	}

	protected void onFail() {
		listener.onStateChanged(TaskEvent.TASK_FAIL, code, this);
	}

	protected void onCancel() {
		listener.onStateChanged(TaskEvent.TASK_CANCEL, code, this);
	}

	public void setAttribute(Object key, Object value) {
		attributes.put(key, value);
	}

	public Object getAttribute(Object key) {
		return attributes.get(key);
	}

}

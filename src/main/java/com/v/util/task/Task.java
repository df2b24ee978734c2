/*
 * Contract for a startable, cancellable job that exposes its result, error and attached
 * attributes.
 */
package com.v.util.task;

public interface Task {

	public void start(int callbackCode, TaskListener callback);

	public void setAttribute(Object key, Object value);

	public Object getAttribute(Object key);
	
	public Object getResult();

	public Exception getError();

	public void cancel();

}

/*
 * Thread that runs an AbstractTask's compute off the caller's thread, then calls finish on that
 * same background thread.
 */
package com.v.util.task;

class TaskRunner extends Thread {

	final AbstractTask task;

	TaskRunner(AbstractTask task) {
		this.task = task;
	}

	public void run() {
		try {
			task.notifyReady();
			task.setResult(task.compute());
		} catch (Exception e) {
			task.setError(e);
		}
		task.notifyDone();
		task.finish();
	}
}

/*
 * Runs an AbstractTask through AsyncTask. onPreExecute reports the start on the main thread, and
 * compute runs on a background thread. finish runs back on the main thread once the work
 * completes.
 */
package com.v.mobile.task;

import android.os.AsyncTask;

import com.v.util.task.AbstractTask;

public class AsyncTaskWrapper extends AsyncTask<Void,Integer,Void> {

	private final AbstractTask task;

	public AsyncTaskWrapper(AbstractTask task) {
		this.task = task;
	}

	/**
	 * An Exception from compute is stored as the error and the result stays unchanged. notifyDone
	 * runs either way.
	 */
	protected Void runTask(Void... args) {
		try {
			task.notifyReady();
			task.setResult(task.compute());
		} catch (Exception e) {
			task.setError(e);
		}
		task.notifyDone();
		return null;
	}

	protected void finishTask(Void args) {
		super.onPostExecute(args);
		task.finish();
	}

	protected Void doInBackground(Void... args) {
		return runTask(args);
	}

	protected void onPostExecute(Void args) {
		finishTask(args);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		task.notifyStart();
	}

}

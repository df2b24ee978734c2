/*
 * TaskFuture whose launch runs the task through an Android AsyncTask via AsyncTaskWrapper.
 */
package com.v.mobile.task;

import com.v.task.TaskFuture;

public class AsyncTaskRunner extends TaskFuture{

	@Override
	protected void launch() {
		new AsyncTaskWrapper(this).execute(new Void[0]);
	}
	
}

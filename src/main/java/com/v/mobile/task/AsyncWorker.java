/*
 * Passes the client configuration up to RequestExecutor and answers getTaskClass with
 * AsyncTaskRunner.
 */
package com.v.mobile.task;

import com.v.http.session.ClientConfig;
import com.v.task.RequestExecutor;

/**
 * Request executor whose tasks are AsyncTaskRunners.
 */
public class AsyncWorker extends RequestExecutor{

	public AsyncWorker(ClientConfig config) {
		super(config);
	}

	@Override
	protected Class getTaskClass() {
		return AsyncTaskRunner.class;
	}
	
}

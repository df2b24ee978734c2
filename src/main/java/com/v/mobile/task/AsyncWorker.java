package com.v.mobile.task;

import com.v.http.session.ClientConfig;
import com.v.task.RequestExecutor;

/**
 * Request executor whose responses are produced by AsyncTaskRunner.
 */
public class AsyncWorker extends RequestExecutor{

	public AsyncWorker(ClientConfig config) {
		super(config);
	}

	@Override
	protected Class getResponseClass() {
		return AsyncTaskRunner.class;
	}
	
}

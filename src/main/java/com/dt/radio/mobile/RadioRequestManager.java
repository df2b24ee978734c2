package com.dt.radio.mobile;

import com.dt.radio.api.ActionHandler;
import com.dt.radio.api.ActionRouter;
import com.dt.radio.net.HttpGetRequest;
import com.v.http.session.ClientConfig;
import com.v.http.session.Requester;
import com.v.net.request.Request;
import com.v.mobile.task.AsyncWorker;

/**
 * Worker that sends every request as a GET through ActionHandler and ActionRouter.
 */
public class RadioRequestManager extends AsyncWorker {

	public RadioRequestManager(ClientConfig config) {
		super(config);
	}

	@Override
	protected Requester createTextDispatcher() {
		ActionHandler parser = new ActionHandler();
		parser.setFilter(new ActionRouter());

		return parser;
	}

	@Override
	protected Request createHttpTextIo() {
		// A new HttpGetRequest is made for each call, so each one starts with its own action.
		return new HttpGetRequest(getConfig().getServerUrl());
	}
}

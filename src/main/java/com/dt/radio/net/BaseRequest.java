package com.dt.radio.net;

import com.v.net.request.HttpRequest;

/**
 * HTTP request that is told, before it is sent, which server action it calls.
 */
public abstract class BaseRequest extends HttpRequest {

	public BaseRequest(String serverUrl) {
		super(serverUrl);
	}

	public abstract void setAction(String action);
}

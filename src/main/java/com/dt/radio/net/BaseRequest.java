package com.dt.radio.net;

import com.v.net.request.HttpRequest;

/**
 * HTTP request whose subclasses must consume the raw response body themselves.
 */
public abstract class BaseRequest extends HttpRequest {

	public BaseRequest(String serverUrl) {
		super(serverUrl);
	}

	public abstract void parseResponse(String body);
}

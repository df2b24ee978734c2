package com.dt.radio.net;

import com.v.data.DataMap;
import com.v.data.DataValue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Map;

/**
 * GET request that builds its URL as server URL, then the stored action, then every map entry as
 * "&key=value".
 */
public class HttpGetRequest extends BaseRequest {

	private String action;

	public HttpGetRequest(String serverUrl) {
		super(serverUrl);
	}

	@Override
	protected HttpURLConnection buildGetConnection(DataValue request)
			throws IOException {
		StringBuilder url = new StringBuilder();
		// The server URL ends in "act=", so action becomes the act value; while it is still null,
		// "null" is appended.
		url.append(getUrl()).append(action);

		if (request instanceof DataMap) {
			// Each value is URL-encoded as UTF-8, but keys are appended as they are.
			for (Map.Entry<String, ?> p : (Iterable<Map.Entry<String, ?>>) request) {
				url.append('&');
				url.append(p.getKey());
				url.append('=');
				url.append(URLEncoder.encode(p.getValue().toString(), "utf-8"));
			}
		}

		System.out.println(url);

		return openConnection(url.toString());
	}

	@Override
	public void setAction(String action) {
		// Kept as the act value for the next GET built by this instance.
		this.action = action;
	}

	@Override
	protected boolean isUrlDecoded() {
		return false;
	}
}

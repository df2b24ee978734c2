/*
 * Receives a URL's status, or its done and total counts.
 */
package com.dt.radio.mobile.widget;

public interface DownloadListener {
	
	void onStatusChanged(String url, int status);

	void onProgressChanged(String url, int done, int total);

}

/*
 * Installed by AppHolder.getDownloader. Start, error and pause all post the same
 * "updateDownloadStatus" event carrying only the tag, so the event alone does not say which of the
 * three happened.
 */
package com.dt.radio.mobile;

import android.util.Log;

import com.dt.b.DownloadListener;
import com.v.util.event.EventBus;

/**
 * Turns download starts, errors, pauses and ranges into EventBus posts; progress is ignored.
 */
final class DownloadEventListener implements DownloadListener {

	@Override
	public void onStart(String tag) {
		EventBus.getInstance().post("updateDownloadStatus", tag);
	}

	@Override
	public void onProgress(String tag, int progress) {
	}

	@Override
	public void onError(String tag) {
		EventBus.getInstance().post("updateDownloadStatus", tag);
	}

	@Override
	public void onPause(String tag) {
		EventBus.getInstance().post("updateDownloadStatus", tag);
	}

	/**
	 * The range bounds are not forwarded; subscribers receive only the tag.
	 */
	@Override
	public void onRange(String tag, int rangeStart, int rangeEnd) {
		Log.i("Adapter", "tag:" + tag);
		EventBus.getInstance().post("updateDownloadProgress", tag);
	}
}

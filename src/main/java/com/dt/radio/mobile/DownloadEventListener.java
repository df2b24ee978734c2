package com.dt.radio.mobile;

import android.util.Log;

import com.dt.download.DownloadListener;
import com.v.util.event.EventBus;

/**
 * Turns download errors, pauses and ranges into EventBus posts; start and progress are ignored.
 */
final class DownloadEventListener implements DownloadListener {

	@Override
	public void onStart(String tag) {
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

	@Override
	public void onRange(String tag, int rangeStart, int rangeEnd) {
		Log.i("Adapter", "tag:" + tag);
		EventBus.getInstance().post("updateDownloadProgress", tag);
	}
}

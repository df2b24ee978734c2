/*
 * Relays download events to one DownloadItemView and ignores any event whose task id differs from
 * that row's bound id. Status changes go through setStatus, and progress writes the bar directly.
 */
package com.dt.radio.mobile.settings;

import com.dt.radio.mobile.widget.DownloadListener;

class ItemProgressListener implements DownloadListener {
	final DownloadItemView item;

	ItemProgressListener(DownloadItemView item) {
		this.item = item;
	}

	@Override
	public void onStatusChanged(String taskId, int state) {

		if (taskId.equals(item.taskId))
			item.setStatus(state);
	}

	@Override
	public void onProgressChanged(String taskId, int progress, int max) {

		if (item.progressBar == null)
			return;

		if (taskId.equals(item.taskId)) {
			item.progressBar.setMax(max);
			item.progressBar.setProgress(progress);
		}
	}
}

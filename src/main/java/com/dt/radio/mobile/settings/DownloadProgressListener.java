/*
 * Receives download broadcasts for a single row. It applies a status or progress change only when
 * the broadcast task id equals the row's current taskId, so a row ignores other tasks, and ignores
 * every task before its first bind.
 */
package com.dt.radio.mobile.settings;

import com.dt.radio.mobile.widget.DownloadListener;

class DownloadProgressListener implements DownloadListener {
	final DownloadManagerItemView item;
	
	DownloadProgressListener(DownloadManagerItemView item) {
		this.item = item;
	}

	@Override
	public void onStatusChanged(String taskId, int state) {
		if (taskId.equals(item.taskId)) {
			item.setStatus(state);
		}
	}

	@Override
	public void onProgressChanged(String taskId, int readSize, int totalSize) {
		if ((item.progressBar != null) && taskId.equals(item.taskId)) {
			item.progressBar.setMax(totalSize);
			item.progressBar.setProgress(readSize);
		}
	}
}

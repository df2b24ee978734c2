package com.dt.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dt.b.DownloadController;
import com.dt.b.a.DownloadInfo;

/**
 * Saves each download's info as its task writes, and turns the tasks' messages into Downloader
 * calls on the main thread.
 */
class DownloadHandler extends Handler implements DownloadController.Callback {
	final Downloader downloader;

	DownloadHandler(Downloader downloader) {
		// Bound to the main looper whichever thread builds it, so Downloader's listener is always
		// called on the main thread.
		super(Looper.getMainLooper());
		this.downloader = downloader;
	}

	@Override
	public void handleMessage(Message msg) {
		DownloadInfo info = (DownloadInfo) msg.obj;
		switch (msg.what) {
			case 5: // file created, total size known
			case 1: // progress
				// Reads the info's current position, not arg2, so the value may be ahead of the
				// chunk that sent the message.
				downloader.listener.onRange(info.getUrl(), info.getPosition(), info.getTotalSize());
				break;
			case 2: // complete
			case 3: // error
				// Only message 3 counts as a failure; 2 is a normal end.
				downloader.finish(info, msg.what == 3);
				break;
		}
	}

	@Override
	public void onFileCreated(DownloadInfo info) {
		downloader.save(info);
	}

	@Override
	public void onProgress(String url, int position) {
		// The position argument is not used; the info stored for the URL already holds it.
		downloader.save(downloader.getInfo(url));
	}
}

/*
 * Runs on its own thread and queues a download for each item in the given list that
 * MainController.isDownloaded reports as not yet stored. For each such item it records a history
 * entry shaped by the item's status, and status 3 items are also recorded as chapters. It then
 * starts the shared downloader into a folder on external storage and posts a global event carrying
 * the item's URL, so screens can refresh.
 */
package com.dt.radio.mobile.controller;

import android.os.Environment;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.history.FavoriteItem;
import com.dt.radio.mobile.history.HistoryEntry;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;

import java.io.File;

class AutoDownloadThread extends Thread {
	final MainController owner;
	final PlaybackParamsList items;

	AutoDownloadThread(MainController owner, PlaybackParamsList items) {
		super();
		this.owner = owner;
		this.items = items;
	}

	@Override
	public void run() {
		// The size is read once, so items added to the list while the thread runs are not visited.
		int childrenCount = items.size();
		for (int i = 0; i < childrenCount; i++) {
			PlaybackParams child = items.getItem(i);
			if (!owner.isDownloaded(child)) {
				HistoryEntry entry = null;
				if (child.getStatus() == 2) {
					entry = new HistoryEntry(child.getId(), child.getTitle(),
							2, child.getUrl(), child.getSource(),
							child.getExtra());
				} else if (child.getStatus() == 3) {
					entry = new HistoryEntry(child.getAlbum(), child.getAlbum(),
							2, child.getUrl(), child.getId(),
							child.getTitle());
					FavoriteItem subscribeItem = new FavoriteItem(child.getAlbum(),
							child.getId(), child.getTitle(), 3, child.getUrl());
					AppHolder.getRecordStore().addChapter(subscribeItem);
				} else {
					entry = new HistoryEntry(child.getId(), child.getTitle(),
							child.getStatus(), child.getUrl(), null, null);

				}
				AppHolder.getRecordStore().addDownload(entry);
				File dir = new File(Environment.getExternalStorageDirectory(),
						"DtPhoneDownload");
				AppHolder.getDownloader().start(child.getUrl(),
						dir.getPath());
				owner.postGlobalEvent("updateDownloadStatus", child.getUrl());
			}

		}
	};
}

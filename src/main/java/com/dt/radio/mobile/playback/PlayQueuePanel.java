/*
 * Presents the shared player queue as a sortable list, mapping each row to a queue item through
 * taskAt. The sort direction lives in the static AppHolder.playReady rather than in the panel, so
 * it carries over to new panel instances. Rows can be played, downloaded, checked for download
 * state and matched against the current chapter. A download registers history and, for status 3,
 * chapter records before the downloader starts.
 */
package com.dt.radio.mobile.playback;

import android.os.Environment;
import android.widget.Toast;

import com.dt.b.DownloadState;
import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.history.FavoriteItem;
import com.dt.radio.mobile.history.HistoryEntry;
import com.dt.radio.model.PlaybackParams;

import java.io.File;

public class PlayQueuePanel extends TaskListPanel {


	/**
	 * In ascending order, rows follow queue order. Otherwise they are reversed: with 5 items, row 0 maps
	 * to queue index 4.
	 */
	private PlaybackParams taskAt(int index){
		// playReady is the ascending flag that sortAscending and sortDescending set.
		if (AppHolder.playReady){
			return (PlaybackParams) AppHolder.getPlayerQueue().getItem(index);
		}else {
			// The mirrored index uses getCount(), which equals the queue size whenever any rows
			// are shown.
			return (PlaybackParams) AppHolder.getPlayerQueue().getItem(getCount()-1 - index);
		}
	}

	@Override
	public int getProgress(String url) {
		return 0;
	}

	@Override
	public String getUrl(int index) {
		return taskAt(index).getUrl();
	}

	@Override
	public int getCount() {
		// When the queue's first item has status 2, the list shows no rows at all, whatever the
		// queue size. An empty queue also gives 0.
		if (AppHolder.getPlayerQueue().size()>0 && ((PlaybackParams) AppHolder.getPlayerQueue().getItem(0)).getStatus() == 2)
			return 0;
		return AppHolder.getPlayerQueue().size();
	}

	@Override
	public int getTotalSize(String url) {
		return 0;
	}

	@Override
	public String getTitle(int index) {
		return taskAt(index).getTitle();
	}

	@Override
	public int getStatus(String url) {
		// Maps downloader state to the panel's codes: COMPLETE is 0, DOWNLOAD 1, PAUSE 2, WAIT 3
		// and NULL 4. Any other state also stays 0.
		DownloadState state = AppHolder.getDownloader().getState(url);
		int status = 0;
		if (state != DownloadState.COMPLETE){
			if (state == DownloadState.DOWNLOAD)
				status = 1;
			else if (state == DownloadState.PAUSE)
				status = 2;
			else if (state == DownloadState.WAIT)
				status = 3;
			else if (state == DownloadState.NULL)
				status = 4;
		}
		return status;
	}

	@Override
	public int getTaskType(int index) {
		return taskAt(index).getStatus();
	}

	@Override
	public void playAt(int index) {
		if (AppHolder.playReady){
			// playItem takes a queue index, so descending rows are mirrored the same way as in
			// taskAt; for example, with 5 items, row 1 plays index 3.
			AppHolder.getPlayerQueue().playItem(index, null);
		}else {
			AppHolder.getPlayerQueue().playItem(getCount()-1 - index, null);
		}

	}

	@Override
	public void downloadAt(int index) {
		PlaybackParams params = taskAt(index);
		// If isDownloading finds a record in the record store, a toast is shown and nothing is
		// started.
		if (isDownloading(index)){
			Toast.makeText(getActivity(), "该任务已经在下载", Toast.LENGTH_SHORT).show();
		}else {
			// register the entry, then start the download
			HistoryEntry history;
			// Status 2 keeps id and title plus source and extra. Status 3 stores the album as both
			// key and title, moves id and title into the trailing fields, and also adds a chapter
			// record. Other statuses keep only id, title and their own status. Entries for status
			// 2 and status 3 are both saved with type 2.
			if (params.getStatus() == 2) {
				history = new HistoryEntry(params.getId(), params.getTitle(), 2,
						params.getUrl(), params.getSource(), params.getExtra());
			} else if (params.getStatus() == 3) {
				history = new HistoryEntry(params.getAlbum(), params.getAlbum(), 2,
						params.getUrl(), params.getId(), params.getTitle());

				FavoriteItem item = new FavoriteItem(params.getAlbum(), params.getId(), params.getTitle(),
						params.getStatus(), params.getUrl());
				AppHolder.getRecordStore().addChapter(item);
			} else {
				history = new HistoryEntry(params.getId(), params.getTitle(),	params.getStatus(), params.getUrl(), null, null);
			}

			AppHolder.getRecordStore().addDownload(history);
			// Files go to a DtPhoneDownload folder under external storage. The URL is also the key
			// that getStatus later passes to the downloader.
			File destDir = new File(Environment.getExternalStorageDirectory(), "DtPhoneDownload");
			AppHolder.getDownloader().start(params.getUrl(), destDir.getPath());
			// Broadcasts the URL so listeners can refresh the download status for that item.
			postGlobalEvent("updateDownloadStatus", params.getUrl());
		}

	}

	@Override
	public int getStatusCode(int index) {
		// Resolves the row to its URL first, so the code follows the same row-to-queue mapping as
		// taskAt.
		return getStatus(getUrl(index));
	}

	@Override
	public boolean isCurrentTask(int index) {
		PlaybackParams current = AppHolder.getCurrentChapter();

		// Rows are matched to the current chapter by id. When nothing is playing, no row
		// matches.
		return current != null && current.getId().equals(taskAt(index).getId());
	}

	@Override
	public void sortAscending() {
		AppHolder.playReady = true;
	}

	@Override
	public void sortDescending() {
		AppHolder.playReady = false;
	}

	@Override
	public boolean isAscending() {
		return AppHolder.playReady;
	}

	public  boolean isDownloading(int index){
		PlaybackParams params = taskAt(index);
		// Status 3 items are looked up by album and id. All others are looked up by id
		// alone.
		if (params.getStatus() == 3){
			return AppHolder.getRecordStore().hasChapter(params.getAlbum(), params.getId());
		}else {
			return AppHolder.getRecordStore().isDownloaded(params.getId());
		}
	}
}

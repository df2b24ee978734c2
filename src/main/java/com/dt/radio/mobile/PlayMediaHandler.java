/*
 * Observes the player's playlist and starts playback of the selected item. handlePlay records the
 * item, updates the notification and plays either the completed download or the URL, resuming from
 * history on "replay". It then saves history and either re-queries the item through
 * PlaybackDispatcher or, for status 3, updates the collection and the pending chapter in place.
 * Items tagged "loadChapter" are only recorded.
 */
package com.dt.radio.mobile;

import com.dt.b.a.DownloadInfo;
import com.dt.player.playlist.PlaylistObserver;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.mobile.playback.PlayPage;
import com.dt.radio.mobile.history.HistoryEntry;
import com.v.util.event.EventBus;

public class PlayMediaHandler implements PlaylistObserver {

	@Override
	public void onNextWithoutSelection() {
	}

	@Override
	public void onPreviousWithoutSelection() {

	}

	@Override
	public void onLastReached() {

	}

	@Override
	public void onFirstReached() {

	}

	@Override
	public void onListMissing() {

	}

	@Override
	public void onItemSelected(Object item, Object from) {
		handlePlay((PlaybackParams) item, from);
	}

	@Override
	public void onListUpdated() {

	}

	@Override
	public void onPlaylistChanged() {

	}

	public void handlePlay(PlaybackParams p, Object from) {
		if ("loadChapter".equals(from)) {
			AppHolder.setCurrentChapter(p);

			return;
		}

		AppHolder.setCurrentChapter(p);
		AppHolder.getNotifier().updateText(p.getTitle());

		String source = p.getUrl();
		// Stays -1 for startAt unless a history position is found on "replay".
		int progress = -1;
		DownloadInfo downloadInfo = AppHolder.getDownloader().getInfo(source);

		if ("replay".equals(from) && hasHistory(p)) {
			if (p.getStatus() == 3) {
				// Uses the same key choice as hasHistory, so the position read here is the one
				// PlayerProgressListener saved.
				progress = AppHolder.getRecordStore().findHistory(p.getAlbum()).getPosition();
			} else
				progress = AppHolder.getRecordStore().findHistory(p.getId()).getPosition();
		}

		// 已下载完成时播放本地文件
		if (downloadInfo != null && downloadInfo.isComplete()) {
			source = downloadInfo.getPath();
			AppHolder.getPlayer().startAt(source, progress);
		} else {
			AppHolder.getPlayer().startAt(source, progress);
		}

		saveHistory(p);

		// Status 3 skips PlaybackDispatcher.play, which would clear the pending chapter. This
		// branch needs a pending chapter already set, as LoadChapterTaskListener leaves it, and
		// copies this item's id, title and url into it.
		if (p.getStatus() != 3) {
			PlaybackDispatcher.play(p);
		} else {

			AppHolder.getRecordStore().updateCollection(p.getAlbum(), p.getId(), p.getTitle(), p.getUrl());
			AppHolder.getPendingChapter().setId(p.getId()).setTitle(p.getTitle()).setUrl(p.getUrl());
			AppHolder.setPendingChapter(AppHolder.getPendingChapter());
		}

		EventBus.getInstance().post("playMedia", (Object) null);

		// Only "open" and "replay" attach a PlayPage on the top screen.
		if ("open".equals(from) || "replay".equals(from)) {
			AppHolder.getApplication().peek().attachChild(new PlayPage());
		}
	}

	public boolean hasHistory(PlaybackParams p) {
		if (p.getStatus() == 3) {
			return AppHolder.getRecordStore().hasHistory(p.getAlbum());
		} else {
			return AppHolder.getRecordStore().hasHistory(p.getId());
		}
	}

	public void saveHistory(PlaybackParams p) {
		// The history key follows hasHistory: album for status 3, key "1" for the others.
		if (hasHistory(p)) {
			if (p.getStatus() == 3) {
				PlaybackParams channel = AppHolder.getRecordStore().findHistory(p.getAlbum()).getChannel();
				// The history is rewritten only when the entry's channel source differs from this
				// chapter's id.
				if (!p.getId().equals(channel.getSource())) {
					AppHolder.getRecordStore().updateHistoryInfo(channel.getId(), p.getId(), p.getTitle(), p.getUrl());
				}
			} else {
				if (p.getStatus() == 2) {
					AppHolder.getRecordStore().updateHistoryInfo(p.getId(), p.getSource(), p.getExtra(), p.getUrl());
				}

				HistoryEntry entry = AppHolder.getRecordStore().findHistory(p.getId());
				AppHolder.getRecordStore().updateHistoryPlayTime(p.getId(), entry.getPosition());
			}
		} else {
			HistoryEntry entry;

			if (p.getStatus() == 2) {
				entry = new HistoryEntry(p.getId(), p.getTitle(), 2, p.getUrl(), p.getSource(), p.getExtra());
			} else if (p.getStatus() == 3) {
				// A chapter's first entry is filed under its album as type 2, with the chapter's
				// id and title in the last two fields.
				entry = new HistoryEntry(p.getAlbum(), p.getAlbum(), 2, p.getUrl(), p.getId(), p.getTitle());
			} else {
				entry = new HistoryEntry(p.getId(), p.getTitle(), p.getStatus(), p.getUrl(), null, null);
			}

			AppHolder.getRecordStore().addHistory(entry);
		}
	}

}

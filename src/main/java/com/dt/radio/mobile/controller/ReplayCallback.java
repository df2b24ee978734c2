package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.history.HistoryList;
import com.dt.radio.model.PlaybackParams;
import com.v.mobile.ui.callback.Callback;

import java.util.ArrayList;

/**
 * Handles the answer to the resume prompt from MainController.onCreated: a result of 0 replays the
 * newest history entry, and any other answer or null does nothing.
 */
class ReplayCallback implements Callback {
	final MainController owner;
	final HistoryList history;

	ReplayCallback(MainController owner,HistoryList history) {
		super();
		this.owner = owner;
		this.history = history;
	}

	@Override
	public void accept(Object obj) {
		if (obj != null
				&& ((Integer) obj).intValue() == 0) {
			PlaybackParams topChapter = history.get(0)
					.getChannel();
			// For a status other than 2, every history entry with the top entry's status is
			// queued. Index is taken at i == 0, so playback starts at 0 when that first entry
			// shares the top entry's status.
			if (topChapter.getStatus() != 2) {
				ArrayList<PlaybackParams> childList = new ArrayList<PlaybackParams>();
				int index = 0;
				// History is read fresh from the record store on each pass, not from the captured
				// list.
				for (int i = 0; i < AppHolder.getRecordStore().getHistory()
						.count(); i++) {
					PlaybackParams temp = AppHolder.getRecordStore().getHistory().get(i)
							.getChannel();
					if (topChapter.getStatus() == temp.getStatus()) {
						childList.add(temp);
					}
					if (i == 0) {
						index = childList.size() - 1;
					}
				}
				AppHolder.getPlayerQueue().setItems(childList);
				AppHolder.getPlayerQueue().playItem(index, "replay");
			} else {
				// A status 2 entry is queued alone.
				ArrayList<PlaybackParams> childList = new ArrayList<PlaybackParams>();

				childList.add(topChapter);
				AppHolder.getPlayerQueue().setItems(childList);
				AppHolder.getPlayerQueue().playItem(0, "replay");
			}
		}
	}

}

/*
 * Moves the playlist on when playback stops, turns state and progress changes into EventBus posts,
 * and saves each position to history.
 */
package com.dt.radio.mobile;

import com.dt.player.control.PlaybackCallback;
import com.v.util.event.EventBus;

public class PlayerProgressListener implements PlaybackCallback {

	@Override
	public void onPlaybackStopped() {
		AppHolder.getPlayerQueue().next();
	}

	@Override
	public void onPlayStateChanged(boolean isPlaying) {
		if (isPlaying) {
			EventBus.getInstance().post("play", (Object) null);
		} else {
			EventBus.getInstance().post("pause", (Object) null);
		}
	}

	@Override
	public void onBufferingChanged(double buffering) {
	}

	@Override
	public void onProgressChanged(int position, int totalDuration) {
		// The array holds the total duration first, then the position.
		EventBus.getInstance().post("updateProgress", new int[] { totalDuration, position });

		// Keyed by album for status 3 and by id otherwise, so a current chapter and a record store
		// must be set before progress arrives.
		if (AppHolder.getCurrentChapter().getStatus() == 3) {
			AppHolder.getRecordStore().updateHistoryPlayTime(AppHolder.getCurrentChapter().getAlbum(), position);
		} else {
			AppHolder.getRecordStore().updateHistoryPlayTime(AppHolder.getCurrentChapter().getId(), position);
		}
	}
}

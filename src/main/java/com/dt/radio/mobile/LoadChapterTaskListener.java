/*
 * Handles the two-request queue posted by PlaybackDispatcher.loadChapterList, where response 0 is
 * the chapter content and response 1 the chapter list. On success it fills the player queue,
 * starts the chapter that matches the item's source, stores the content as the pending chapter and
 * posts "updateContent".
 */
package com.dt.radio.mobile;

import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.v.task.TaskQueue;
import com.v.util.event.EventBus;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

import java.util.ArrayList;
import java.util.List;

final class LoadChapterTaskListener implements TaskListener {

	final PlaybackParams playback;

	LoadChapterTaskListener(PlaybackParams playback) {
		this.playback = playback;
	}

	@Override
	public void onStateChanged(TaskEvent event, int priority, Task task) {
		if (event == TaskEvent.TASK_START) {
			// Recorded so that the next PlaybackDispatcher.play can cancel this task.
			PlaybackDispatcher.currentTask = task;
		} else if (event == TaskEvent.TASK_SUCCEED) {
			TaskQueue queue = (TaskQueue) task.getResult();

			if (queue.hasException(0) || queue.hasException(1)) {
				return;
			}

			PlaybackParams channel = (PlaybackParams) queue.getResponse(0);
			PlaybackParamsList chapters = (PlaybackParamsList) queue.getResponse(1);

			List<PlaybackParams> list = new ArrayList<PlaybackParams>();
			int playIndex = 0;
			PlaybackParams p;

			for (int i = 0; i < chapters.size(); i++) {
				p = chapters.getItem(i);
				// Every chapter takes the channel's info text and the playing item's title as its album.
				p.setInfoText(channel.getInfoText());
				p.setAlbum(playback.getTitle());
				list.add(p);

				// Example: chapter ids "a", "b", "c" with source "b" give playIndex 1. With no
				// match the index stays 0, and with repeated ids the last match wins.
				if (p.getId().equals(playback.getSource())) {
					playIndex = i;
				}
			}

			AppHolder.getPlayerQueue().setItems(list);
			// The "loadChapter" tag makes PlayMediaHandler.handlePlay only set the current
			// chapter.
			AppHolder.getPlayerQueue().playItem(playIndex, "loadChapter");

			AppHolder.setPendingChapter(channel);

			EventBus.getInstance().post("updateContent", (Object) null);
		}

	}

}

/*
 * Called by PlayMediaHandler for items whose status is not 3. The task listeners set currentTask
 * when their task starts, which lets play cancel the previous request.
 */
package com.dt.radio.mobile;

import com.dt.radio.api.RadioApi;
import com.dt.radio.model.PlaybackParams;
import com.v.task.TaskQueue;
import com.v.util.task.Task;

/**
 * 按播放项的类型重新查询其信息；新的查询会取消上一个
 */
public class PlaybackDispatcher {

	static Task currentTask;

	public static void play(PlaybackParams params) {
		if (currentTask != null) {
			currentTask.cancel();
		}

		// Cleared before the new request is sent; statuses other than 0, 1 and 2 send nothing and
		// leave it null.
		AppHolder.setPendingChapter(null);

		int status = params.getStatus();

		if (status == 0) {
			queryMedia(params);
		} else if (status == 1) {
			queryChannel(params);
		} else if (status == 2) {
			loadChapterList(params);
		}
	}

	private static void queryMedia(PlaybackParams params) {
		PlaybackParams p = new PlaybackParams();
		p.setId(params.getId());

		RadioApi s = AppHolder.getRequestService();
		s.getNewsContent(p, 0, new PlayTaskListener());
	}

	private static void queryChannel(PlaybackParams params) {
		PlaybackParams p = new PlaybackParams();
		p.setId(params.getId());

		RadioApi s = AppHolder.getRequestService();
		s.getRadioContent(p, 0, new UpdateTaskListener());
	}

	private static void loadChapterList(PlaybackParams params) {
		TaskQueue queue = new TaskQueue();

		RadioApi s = AppHolder.getRequestService();
		// The order matters: LoadChapterTaskListener reads the content as response 0 and the list
		// as response 1.
		queue.add(s.getChapterContent(new PlaybackParams().setId(params.getSource()), false));
		queue.add(s.getChapterList(new PlaybackParams().setId(params.getId()), false));

		AppHolder.getHttpClient().postTask(queue, 0, new LoadChapterTaskListener(params));
	}
}

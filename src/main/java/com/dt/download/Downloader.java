package com.dt.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.dt.b.DownloadController;
import com.dt.b.DownloadListener;
import com.dt.b.DownloadState;
import com.dt.b.a.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Downloads files by URL, at most MAX_RUNNING at a time while the rest wait, and keeps each
 * download's info in the "DtDownload" preferences, so paused and finished files are still known
 * after a restart.
 */
public class Downloader {
	private static final int MAX_RUNNING = 3;

	private final SharedPreferences prefs;
	private final DownloadHandler handler;
	private final HashMap<String, DownloadController> tasks = new HashMap<String, DownloadController>();
	private final LinkedList<DownloadController> waiting = new LinkedList<DownloadController>();
	private final ArrayList<DownloadController> running = new ArrayList<DownloadController>();
	DownloadListener listener;
	/**
	 * Run ids start at 1; controllers rebuilt from preferences use 0.
	 */
	private int lastId;

	public Downloader(Context context) {
		prefs = context.getSharedPreferences("DtDownload", Context.MODE_PRIVATE);
		handler = new DownloadHandler(this);
		// Saved as "position,totalSize,path"; they come back complete when the whole file is on
		// disk, paused otherwise.
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			// The limit of 3 keeps commas in the path, so "1024,4096,/a,b.mp3" gives "1024",
			// "4096" and "/a,b.mp3".
			String[] values = ((String) entry.getValue()).split(",", 3);
			DownloadInfo info = newInfo(entry.getKey());
			info.setPosition(Integer.parseInt(values[0]));
			info.setTotalSize(Integer.parseInt(values[1]));
			info.setPath(values[2]);
			// These controllers have no directory and are never started; start() replaces a paused
			// one and returns early for a complete one.
			tasks.put(info.getUrl(), new DownloadController(0, info, null,
					info.isComplete() ? DownloadState.COMPLETE : DownloadState.PAUSE, handler, handler));
		}
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	/**
	 * Queues a new download into dirPath, or resumes a paused one with a Range request; running,
	 * waiting and complete downloads are left alone.
	 */
	public synchronized void start(String url, String dirPath) {
		DownloadController task = tasks.get(url);
		if (task != null && task.getState() != DownloadState.PAUSE) {
			return;
		}

		DownloadInfo info = task == null ? newInfo(url) : task.getInfo();
		new File(dirPath).mkdirs();
		// A fresh controller each time, because a paused controller ignores every later setState.
		task = new DownloadController(++lastId, info, new File(dirPath), DownloadState.WAIT, handler, handler);
		tasks.put(url, task);
		waiting.add(task);
		// Saved before any byte arrives, so the URL is still known after a restart.
		save(info);
		// Starts at once only when fewer than MAX_RUNNING are running.
		runNext();
	}

	/**
	 * NULL for a URL that was never downloaded.
	 */
	public synchronized DownloadState getState(String url) {
		DownloadController task = tasks.get(url);
		return task == null ? DownloadState.NULL : task.getState();
	}

	/**
	 * Only PAUSE is acted on: a running download stops after its current chunk, a waiting one
	 * leaves the queue.
	 */
	public synchronized void setState(String url, DownloadState state) {
		DownloadController task = tasks.get(url);
		if (task != null && state == DownloadState.PAUSE) {
			pause(task);
			// Pausing a running task frees a slot, so the next waiting one can start.
			runNext();
		}
	}

	/**
	 * Null for a URL that was never downloaded.
	 */
	public synchronized DownloadInfo getInfo(String url) {
		DownloadController task = tasks.get(url);
		return task == null ? null : task.getInfo();
	}

	/**
	 * Pauses every running and waiting download.
	 */
	public synchronized void stopAll() {
		// Iterates a copy, so the loop does not break if a listener call starts a download.
		for (DownloadController task : new ArrayList<DownloadController>(tasks.values())) {
			pause(task);
		}
	}

	private void pause(DownloadController task) {
		// Tasks that are complete or already paused are in neither list and get no callback. The
		// listener must be set before any pause.
		if (running.remove(task) || waiting.remove(task)) {
			task.setState(DownloadState.PAUSE);
			save(task.getInfo());
			listener.onPause(task.getInfo().getUrl());
		}
	}

	private void runNext() {
		// Fills free slots in the order downloads were queued.
		while (running.size() < MAX_RUNNING && !waiting.isEmpty()) {
			DownloadController task = waiting.removeFirst();
			running.add(task);
			task.start();
			listener.onStart(task.getInfo().getUrl());
		}
	}

	/**
	 * A task ended, complete or failed. DownloadListener has no completion callback, so a finished
	 * download is reported through onPause; getState then reads COMPLETE.
	 */
	synchronized void finish(DownloadInfo info, boolean failed) {
		running.remove(tasks.get(info.getUrl()));
		save(info);
		// The freed slot is refilled before the listener hears about the end.
		runNext();
		if (failed) {
			listener.onError(info.getUrl());
		} else {
			listener.onPause(info.getUrl());
		}
	}

	void save(DownloadInfo info) {
		// Must keep the "position,totalSize,path" order the constructor parses. apply writes in
		// the background.
		prefs.edit().putString(info.getUrl(), info.getPosition() + "," + info.getTotalSize() + "," + info.getPath()).apply();
	}

	private static DownloadInfo newInfo(String url) {
		DownloadInfo info = new DownloadInfo();
		info.setUrl(url);
		return info;
	}
}

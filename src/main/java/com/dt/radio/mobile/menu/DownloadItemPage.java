/*
 * Chapter list for one downloadable entry. Titles, URLs and chapter params come from the
 * FavoriteList passed in, while download state and byte counts come from the shared downloader,
 * keyed by each chapter's URL. Opening a chapter writes its values into the parent params and
 * plays them as a one-item queue. Download actions start or pause the downloader and then post a
 * global updateDownloadStatus event carrying the URL.
 */
package com.dt.radio.mobile.menu;

import android.os.Environment;

import com.dt.b.DownloadState;
import com.dt.b.a.DownloadInfo;
import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.widget.DownloadAction;
import com.dt.radio.mobile.history.FavoriteList;
import com.dt.radio.model.PlaybackParams;

import java.io.File;
import java.util.ArrayList;

public class DownloadItemPage extends ListPageBase
{
	/**
	 * Parent entry's params. openItem overwrites this same object rather than a copy, so its url,
	 * source and extra end up holding the last opened chapter's values.
	 */
	private PlaybackParams task;
	/**
	 * Chapters of the parent entry; every index-based method indexes into this list.
	 */
	private FavoriteList taskList;
	
	public DownloadItemPage(PlaybackParams task, FavoriteList taskList)
	{
		this.task = task;
		this.taskList = taskList;
	}
	
	@Override
	public int getBackgroundId()
	{
		return AppHolder.bgImages[AppHolder.getBackgroundIndex()];
	}

	@Override
	public int getCount()
	{
		return taskList.count();
	}

	@Override
	public String getTitle(int index)
	{
		PlaybackParams playParams = taskList.get(index).getChannel();
		return playParams.getTitle();
	}

	@Override
	public void openItem(int index)
	{
		ArrayList<PlaybackParams> queue = new ArrayList<PlaybackParams>();
		PlaybackParams playParams = taskList.get(index).getChannel();
		PlaybackParams newTask = task;
		newTask.setUrl(playParams.getUrl());
		// The chapter's id goes into source and its title into extra, alongside its URL.
		newTask.setSource(playParams.getId());
		newTask.setExtra(playParams.getTitle());
		queue.add(newTask);
		// Replaces the whole player queue with this single item, which is then played from index
		// 0.
		AppHolder.getPlayerQueue().setItems(queue);
		AppHolder.getPlayerQueue().playItem(0, "open");
	}

	@Override
	public void applyAction(int index, DownloadAction action)
	{
		PlaybackParams playParams = taskList.get(index).getChannel();
		if(action == DownloadAction.DOWNLOAD)
		{
			// Files go to a DtPhoneDownload folder at the root of external storage. The download
			// is keyed by the chapter URL, which getState and getInfo look up later.
			AppHolder.getDownloader().start(playParams.getUrl(), new File(Environment.getExternalStorageDirectory(), "DtPhoneDownload").getPath());
		}
		else if(action == DownloadAction.PAUSE)
		{
			AppHolder.getDownloader().setState(playParams.getUrl(), DownloadState.PAUSE);
		}
		else if(action == DownloadAction.CLEAR)
		{
		}
		// Posted after whichever action branch ran, with the chapter URL as its payload.
		postGlobalEvent("updateDownloadStatus", playParams.getUrl());
	}

	@Override
	public int getDownloadedBytes(int index)
	{
		PlaybackParams playParams = taskList.get(index).getChannel();
		DownloadInfo downloadInfo = AppHolder.getDownloader().getInfo(playParams.getUrl());
		// When the downloader has no info for the URL, 0 is returned.
		if(downloadInfo != null)
			return downloadInfo.getPosition();
		else
			return 0;
	}

	@Override
	public int getTotalBytes(int index)
	{
		PlaybackParams playParams = taskList.get(index).getChannel();
		DownloadInfo downloadInfo = AppHolder.getDownloader().getInfo(playParams.getUrl());
		if(downloadInfo != null)
			return downloadInfo.getTotalSize();
		else
			return 0;
	}
	
	/**
	 * URL-keyed versions of the byte getters, for callers that hold a URL rather than a list
	 * index.
	 */
	@Override
	public int getProgress(String url)
	{
		DownloadInfo downloadInfo = AppHolder.getDownloader().getInfo(url);
		if(downloadInfo != null)
			return downloadInfo.getPosition();
		else
			return 0;
	}
	
	@Override
	public int getTotalSize(String url)
	{
		DownloadInfo downloadInfo = AppHolder.getDownloader().getInfo(url);
		if(downloadInfo != null)
			return downloadInfo.getTotalSize();
		else
			return 0;
	}
	
	@Override
	public String getUrl(int index)
	{
		PlaybackParams playParams = taskList.get(index).getChannel();
		return playParams.getUrl();
	}
	
	@Override
	public int getStatus(int index)
	{
		PlaybackParams playParams = taskList.get(index).getChannel();
		// Mapping: COMPLETE gives 0, DOWNLOAD 1, PAUSE 2 and WAIT 3. A null or any other state
		// also leaves 0, so it looks the same as COMPLETE.
		int status = 0;
		DownloadState downloadState = AppHolder.getDownloader().getState(playParams.getUrl());
		if(downloadState == DownloadState.COMPLETE)
		{
			System.out.println("title:" + playParams.getTitle() + " COMPLETE");
			status = 0;
		}
		else if(downloadState == DownloadState.DOWNLOAD)
		{
			System.out.println("title:" + playParams.getTitle() + " DOWNLOAD");
			status = 1;
		}
		else if(downloadState == DownloadState.PAUSE)
		{
			System.out.println("title:" + playParams.getTitle() + " PAUSE");
			status = 2;
		}
		else if(downloadState == DownloadState.WAIT)
		{
			System.out.println("title:" + playParams.getTitle() + " WAIT");
			status = 3;
		}
		return status;
	}
	
	@Override
	public int getStatus(String url)
	{
		// Same mapping as getStatus(int), looked up by URL directly and without logging.
		int status = 0;
		DownloadState downloadState = AppHolder.getDownloader().getState(url);
		if(downloadState == DownloadState.COMPLETE)
		{
			status = 0;
		}
		else if(downloadState == DownloadState.DOWNLOAD)
			status = 1;
		else if(downloadState == DownloadState.PAUSE)
			status = 2;
		else if(downloadState == DownloadState.WAIT)
			status = 3;
		return status;
	}
	
}

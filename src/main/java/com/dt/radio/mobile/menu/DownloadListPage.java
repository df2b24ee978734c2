/*
 * Top-level downloads list that takes its entries from the record store and their download
 * progress from the shared downloader, keyed by URL. Opening an entry with status 2 shows its
 * chapters in a DownloadItemPage. Any other entry plays together with all entries of the same
 * status, starting at the chosen one. Actions start or pause downloads and post an
 * updateDownloadStatus event, and the status getters map downloader states to 0 through 3.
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
import java.util.List;

/**
 * Downloads list backed by the record store; every call re-reads the list, so indexes refer to
 * its current order.
 */
public class DownloadListPage extends DownloadPageBase
{
	@Override
	public int getBackgroundId()
	{
		return AppHolder.bgImages[AppHolder.getBackgroundIndex()];
	}

	@Override
	public int getCount()
	{
		return AppHolder.getRecordStore().downloadCount();
	}

	@Override
	public String getTitle(int index)
	{
		PlaybackParams playParams = AppHolder.getRecordStore().getDownloads().get(index).getChannel();
		return playParams.getTitle();
	}

	@Override
	public void openItem(int index)
	{
		PlaybackParams playParams = AppHolder.getRecordStore().getDownloads().get(index).getChannel();
		if(playParams.getStatus() != 2)
		{
			List<PlaybackParams> taskList = new ArrayList<PlaybackParams>();
			// Position of the chosen entry inside the filtered queue, not in the full list.
			int listIndex = 0;
			// Example: statuses [1,2,1,1] with index 2 give a queue of entries 0, 2 and 3 and
			// listIndex 1. The chosen entry always matches its own status, so it is added before
			// listIndex is read and listIndex is never -1.
			for(int i = 0; i < AppHolder.getRecordStore().downloadCount(); i++)
			{
				PlaybackParams temp = AppHolder.getRecordStore().getDownloads().get(i).getChannel();
				if(playParams.getStatus() == temp.getStatus())
					taskList.add(temp);
				if(i == index)
				{
					listIndex = taskList.size() - 1;
				}
			}			
			AppHolder.getPlayerQueue().setItems(taskList);
			AppHolder.getPlayerQueue().playItem(listIndex, "open");
		}
		else
		{
			// Chapters are looked up by the entry's getId() value.
			FavoriteList taskList = AppHolder.getRecordStore().getChapters(playParams.getId());
			// playParams is passed as the parent, and DownloadItemPage.openItem writes chapter
			// values into that object.
			pushScreen(new DownloadItemPage(playParams, taskList));
		}
	}

	@Override
	public int getType(int index)
	{
		// The type is the entry's own params status, not the downloader state that getStatus
		// returns.
		return AppHolder.getRecordStore().getDownloads().get(index).getChannel().getStatus();
	}
	
	@Override
	public void applyAction(int index, DownloadAction action)
	{
		PlaybackParams playParams = AppHolder.getRecordStore().getDownloads().get(index).getChannel();
		if(action == DownloadAction.DOWNLOAD)
		{
			// Same DtPhoneDownload folder on external storage as the chapter list, keyed by the
			// entry URL.
			AppHolder.getDownloader().start(playParams.getUrl(), new File(Environment.getExternalStorageDirectory(), "DtPhoneDownload").getPath());
		}
		else if(action == DownloadAction.PAUSE)
		{
			AppHolder.getDownloader().setState(playParams.getUrl(), DownloadState.PAUSE);
		}
		else if(action == DownloadAction.CLEAR)
		{
		}
		// Posted after whichever action branch ran, with the entry URL as its payload.
		postGlobalEvent("updateDownloadStatus", playParams.getUrl());
	}

	@Override
	public int getDownloadedBytes(int index)
	{
		PlaybackParams playParams = AppHolder.getRecordStore().getDownloads().get(index).getChannel();
		DownloadInfo downloadInfo = AppHolder.getDownloader().getInfo(playParams.getUrl());
		// When the downloader has no info for this URL, both byte getters report 0.
		if(downloadInfo != null)
			return downloadInfo.getPosition();
		else
			return 0;
	}

	@Override
	public int getTotalBytes(int index)
	{
		PlaybackParams playParams = AppHolder.getRecordStore().getDownloads().get(index).getChannel();
		DownloadInfo downloadInfo = AppHolder.getDownloader().getInfo(playParams.getUrl());
		if(downloadInfo != null)
			return downloadInfo.getTotalSize();
		else
			return 0;
	}
	
	/**
	 * URL-keyed versions of the byte getters, for callers that hold a URL instead of a list index.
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
		PlaybackParams playParams = AppHolder.getRecordStore().getDownloads().get(index).getChannel();
		return playParams.getUrl();
	}
	
	@Override
	public int getStatus(int index)
	{
		PlaybackParams playParams = AppHolder.getRecordStore().getDownloads().get(index).getChannel();
		// COMPLETE maps to 0, DOWNLOAD to 1, PAUSE to 2 and WAIT to 3. Null or any other state
		// stays 0, the same as COMPLETE.
		int status = 0;
		DownloadState downloadState = AppHolder.getDownloader().getState(playParams.getUrl());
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
	
	@Override
	public int getStatus(String url)
	{
		// Same mapping as getStatus(int), but looked up by URL directly.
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

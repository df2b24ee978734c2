/*
 * Serves the home list straight from the shared news list in AppHolder, so each read reflects what
 * the listeners last stored there. Derived texts are cached by position and cleared by
 * HomeRefreshListener when rows shift. refresh() fetches newer items and loadMore() fetches older
 * ones, and the listeners use cachedItems and moreAvailable to decide when paging ends.
 */
package com.dt.radio.mobile.controller;

import android.util.SparseArray;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.model.MediaParams;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;

import java.util.ArrayList;
import java.util.LinkedList;

public class HomeFeed extends ProgramListBase {
	/**
	 * Lists set aside by a full refresh, newest first; HomeLoadMoreListener merges the first one
	 * back when a short page arrives.
	 */
	LinkedList<PlaybackParamsList> cachedItems = new LinkedList<PlaybackParamsList>();
	final SparseArray<String> dates = new SparseArray<String>();
	final SparseArray<String> times = new SparseArray<String>();
	final SparseArray<String> durations = new SparseArray<String>();
	boolean moreAvailable = true;
	public HomeFeed(){
		// a first page shorter than a full page means there is nothing more to load
		if(AppHolder.getNewsList()!=null&&AppHolder.getNewsList().size()<50){
			moreAvailable = false;
		}
	}
	@Override
	public String getDate(int position) {
		String date = dates.get(position);
		if (date == null) {
			String album = AppHolder.getNewsList().getItem(position).getAlbum();
			// Takes the text from index 5 up to the first space, so the album must have a space at
			// index 5 or later. For "abcdefgh ijk" this gives "fgh", and getTime gives "ijk".
			date = album.substring(5, album.indexOf(' '));
			dates.put(position, date);
		}
		return date;
	}

	@Override
	public int getCount() {
		return AppHolder.getNewsList()==null?0:AppHolder.getNewsList().size();
	}

	@Override
	public String getDuration(int position) {
		String duration = durations.get(position);
		if (duration == null) {
			// Prime marks become colons and double primes are dropped, so "3′25″" becomes "3:25".
			duration = AppHolder.getNewsList().getItem(position).getLyric()
					.replace('\u2032', ':').replace("\u2033", "");
			durations.put(position, duration);
		}
		return duration;
	}

	@Override
	public String getTime(int position) {
		String time = times.get(position);
		if (time == null) {
			String album = AppHolder.getNewsList().getItem(position).getAlbum();
			time = album.substring(album.indexOf(' ') + 1);
			times.put(position, time);
		}
		return time;
	}

	@Override
	public String getTitle(int position) {
		return AppHolder.getNewsList().getItem(position).getTitle();
	}

	@Override
	public String getAlbum(int position) {
		return AppHolder.getNewsList().getItem(position).getAlbum();
	}

	@Override
	public void loadMore() {
		MediaParams param = new MediaParams();
		param.setId("0");
		param.setPerPage(50);
		// Needs a non-empty news list, as the last row's id starts the range.
		param.setBeginNewsId(AppHolder.getNewsList().getItem(AppHolder.getNewsList().size()-1).getId());
				// The range ends at the first item of the newest set-aside list, or at "1" when
				// none is cached.
				if(cachedItems.size()>0){
					param.setEndNewsId(cachedItems.get(0).getItem(0).getId());
				}else{
					param.setEndNewsId("1");
				}
		AppHolder.getRequestService().getNewsList(param,
				0, new HomeLoadMoreListener(this));
	}

	@Override
	public int getType(int position) {
		return AppHolder.getNewsList().getItem(position).getStatus();
	}

	@Override
	public void play(int position) {
		PlaybackParams selected = AppHolder.getNewsList().getItem(position);
		// For a status other than 2, every row sharing the selected row's status is queued, and
		// playback starts at the selected row's place in that queue. With statuses [0,1,0,0] and
		// position 2, rows 0, 2 and 3 are queued and index is 1.
		if (selected.getStatus() != 2) {
			int index = 0;
			ArrayList<PlaybackParams> childList = new ArrayList<PlaybackParams>();
			for (int i = 0; i < AppHolder.getNewsList().size(); i++) {
				PlaybackParams temp = AppHolder.getNewsList().getItem(i);
				if (selected.getStatus() == temp.getStatus()) {
					childList.add(temp);
				}
				if (i == position) {
					index = childList.size() - 1;
				}
			}
			AppHolder.getPlayerQueue().setItems(childList);
			AppHolder.getPlayerQueue().playItem(index, "open");
		} else {
			ArrayList<PlaybackParams> childList = new ArrayList<PlaybackParams>();
			// A status 2 row plays alone, replaced by the record store's saved collection entry
			// when one has its id.
			if (AppHolder.getRecordStore().hasCollection(selected.getId())) {
				childList.add(AppHolder.getRecordStore().findCollection(selected.getId()).getChannel());
			} else {
				childList.add(selected);
			}
			AppHolder.getPlayerQueue().setItems(childList);
			AppHolder.getPlayerQueue().playItem(0, "open");
		}
	}

	@Override
	public long getFileSize(int position) {
		return AppHolder.getNewsList().getItem(position).getFileSize();
	}

	@Override
	public void refresh() {
		MediaParams param = new MediaParams();
		param.setId("0");
		param.setPerPage(50);
		param.setEndNewsId(AppHolder.getNewsList().getItem(0).getId());
		AppHolder.getRequestService().getNewsList(param,
				0, new HomeRefreshListener(this));
	}

	@Override
	public String getImageUrl(int position) {
		return AppHolder.getNewsList().getItem(position).getImageUrl();
	}

	@Override
	public boolean hasMore() {
		return moreAvailable;
	}

}

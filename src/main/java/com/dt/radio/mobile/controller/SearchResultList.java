/*
 * Presents one set of search results held in its own list, rather than the shared news list,
 * together with the per-type counts worked out by SearchTaskListener. Date, time and duration
 * texts are derived from each row's album and lyric fields and cached by position for the life of
 * this object. select() builds a play queue from the results and starts the chosen one.
 */
package com.dt.radio.mobile.controller;

import android.util.SparseArray;

import com.dt.radio.mobile.DtSearchActivity;
import com.dt.radio.mobile.AppHolder;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;

import java.util.ArrayList;

public class SearchResultList extends EpisodeListBase {
	/**
	 * Position-keyed caches, filled on first read by getDate, getTime and getDuration.
	 */
	private final SparseArray<String> dates = new SparseArray<String>();
	private final SparseArray<String> times = new SparseArray<String>();
	private final SparseArray<String> durations = new SparseArray<String>();
	private final PlaybackParamsList programList;
	private int newsCount;
	private int bookCount;
	private int radioCount;

	public SearchResultList(PlaybackParamsList programList, int newsCount,
			int bookCount, int radioCount) {
		super();
		this.programList = programList;
		this.newsCount = newsCount;
		this.bookCount = bookCount;
		this.radioCount = radioCount;
	}

	@Override
	public String getDate(int position) {
		String date = dates.get(position);
		if (date == null) {
			String album = programList.getItem(position).getAlbum();
			// Precondition: the album has a space at index 5 or later. "abcdefgh ijk" gives date
			// "fgh" and time "ijk".
			date = album.substring(5, album.indexOf(' '));
			dates.put(position, date);
		}
		return date;
	}

	@Override
	public String getDuration(int position) {
		String duration = durations.get(position);
		if (duration == null) {
			// Primes turn into colons and double primes are dropped, so "3′25″" becomes "3:25".
			duration = programList.getItem(position).getLyric()
					.replace('\u2032', ':').replace("\u2033", "");
			durations.put(position, duration);
		}
		return duration;
	}

	@Override
	public int getBackgroundId() {
		return AppHolder.bgImages[AppHolder.getBackgroundIndex()];
	}

	@Override
	public String getTime(int position) {
		String time = times.get(position);
		if (time == null) {
			String album = programList.getItem(position).getAlbum();
			time = album.substring(album.indexOf(' ') + 1);
			times.put(position, time);
		}
		return time;
	}

	@Override
	public String getTitle(int position) {
		return programList.getItem(position).getTitle();
	}

	@Override
	public String getAlbum(int position) {
		return programList.getItem(position).getAlbum();
	}

	@Override
	public int getType(int position) {
		return programList.getItem(position).getStatus();
	}

	@Override
	public void select(int position) {
		PlaybackParams selected = programList.getItem(position);
		// For a status other than 2, all results with the same status are queued, and playback
		// starts at the chosen one's place among them. With statuses [0,1,0,0] and position 2,
		// rows 0, 2 and 3 are queued and index is 1.
		if (programList.getItem(position).getStatus() != 2) {
			int index = 0;
			ArrayList<PlaybackParams> childList = new ArrayList<PlaybackParams>();
			for (int i = 0; i < programList.size(); i++) {
				PlaybackParams temp = programList.getItem(i);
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
			// A status 2 result plays alone, as the record store's saved collection entry when one
			// has its id.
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
	public int getCount() {
		return programList.size();
	}

	@Override
	public long getFileSize(int position) {
		return programList.getItem(position).getFileSize();
	}

	@Override
	public int getNewsCount() {
		return newsCount;
	}

	@Override
	public String getImageUrl(int position) {
		return programList.getItem(position).getImageUrl();
	}

	@Override
	public int getBookCount() {
		return bookCount;
	}

	@Override
	public int getRadioCount() {
		return radioCount;
	}

	@Override
	public Class getActivityClass() {
		return DtSearchActivity.class;
	}

}

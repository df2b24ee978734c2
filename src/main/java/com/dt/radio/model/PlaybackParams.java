/*
 * Map-backed playable item with numbered keys. Its status under "2" is what PlaybackDispatcher,
 * PlayMediaHandler and PlayerProgressListener branch on. Its source under "10" ties an item to a
 * chapter: LoadChapterTaskListener matches chapter ids against it, and PlaybackDispatcher requests
 * chapter content by it.
 */
package com.dt.radio.model;

import com.v.data.DataMapImpl;

public class PlaybackParams extends DataMapImpl {

	public PlaybackParams setId(String id) {
		putString("1", id);

		return this;
	}

	public String getId() {
		return getString("1");
	}

	public PlaybackParams setStatus(int status) {
		putInt("2", status);

		return this;
	}

	public int getStatus() {
		return getInt("2");
	}

	public PlaybackParams setTitle(String title) {
		putString("3", title);

		return this;
	}

	public String getTitle() {
		return getString("3");
	}

	/**
	 * LoadChapterTaskListener sets each chapter's album to the playing item's title; for status-3
	 * items, history is keyed by this value.
	 */
	public PlaybackParams setAlbum(String album) {
		putString("4", album);

		return this;
	}

	public String getAlbum() {
		return getString("4");
	}

	public PlaybackParams setImageUrl(String imageUrl) {
		putString("5", imageUrl);

		return this;
	}

	public String getImageUrl() {
		return getString("5");
	}

	public PlaybackParams setUrl(String url) {
		putString("7", url);

		return this;
	}

	public String getUrl() {
		return getString("7");
	}

	public PlaybackParams setInfoText(String infoText) {
		putString("8", infoText);

		return this;
	}

	public String getInfoText() {
		return getString("8");
	}

	public PlaybackParams setLyric(String lyric) {
		putString("9", lyric);

		return this;
	}

	public String getLyric() {
		return getString("9");
	}

	public PlaybackParams setSource(String source) {
		putString("10", source);

		return this;
	}

	public String getSource() {
		return getString("10");
	}

	public PlaybackParams setExtra(String extra) {
		putString("11", extra);

		return this;
	}

	public String getExtra() {
		return getString("11");
	}

	/**
	 * The only long value here; the other values are strings, apart from the int status.
	 */
	public PlaybackParams setFileSize(long fileSize) {
		putLong("12", fileSize);

		return this;
	}

	public long getFileSize() {
		return getLong("12");
	}
}

package com.dt.radio.model;

import com.v.data.DataMapImpl;

/**
 * Map-backed media item using numeric string keys "1" to "10"; each setter returns this so calls
 * can be chained.
 */
public class MediaParams extends DataMapImpl {

	public MediaParams setId(String id) {
		putString("1", id);

		return this;
	}

	public String getId() {
		return getString("1");
	}

	public MediaParams setTitle(String title) {
		putString("2", title);

		return this;
	}

	public String getTitle() {
		return getString("2");
	}

	public MediaParams setImage(String image) {
		putString("3", image);

		return this;
	}

	public MediaParams setType(int type) {
		putInt("4", type);

		return this;
	}

	public int getType() {
		return getInt("4");
	}

	public MediaParams setChapters(MediaParamsList chapters) {
		put("5", chapters);

		return this;
	}

	public MediaParamsList getChapters() {
		// Chapters are read back as a MediaParamsList through getAs.
		return (MediaParamsList) getAs("5", MediaParamsList.class);
	}

	public MediaParams setOffset(int offset) {
		putInt("6", offset);

		return this;
	}

	public int getOffset() {
		return getInt("6");
	}

	public MediaParams setLength(int length) {
		putInt("7", length);

		return this;
	}

	public int getLength() {
		return getInt("7");
	}

	public MediaParams setDuration(int duration) {
		putInt("8", duration);

		return this;
	}

	public int getDuration() {
		return getInt("8");
	}

	public MediaParams setDescription(String description) {
		putString("9", description);

		return this;
	}

	public String getDescription() {
		return getString("9");
	}

	public MediaParams setAuthor(String author) {
		putString("10", author);

		return this;
	}

	public String getAuthor() {
		return getString("10");
	}

	/**
	 * The is* flags only test whether a key is present, whatever its value: "8" duration, "7"
	 * length, "10" author, "5" chapters, "9" description.
	 */
	public boolean isPlayable() {
		return containsKey("8");
	}

	public boolean isLive() {
		return containsKey("7");
	}

	public boolean isNew() {
		return containsKey("10");
	}

	public boolean isHot() {
		return containsKey("5");
	}

	public boolean isFree() {
		return containsKey("9");
	}

}

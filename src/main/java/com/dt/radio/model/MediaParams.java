/*
 * Map-backed media item whose typed accessors each read or write one numbered key: id "1", title
 * "2", image "3", type "4" and chapters "5". Paging uses offset "6", page size "7" and current
 * page "8", and the begin and end news ids sit under "9" and "10". Every setter returns this so
 * that calls can be chained.
 */
package com.dt.radio.model;

import com.v.data.DataMapImpl;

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
		// Type is stored as an int, unlike SettingsParams, which keeps its type as a string.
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
		// Reads key "5" through getAs with MediaParamsList.class instead of casting the stored
		// object directly.
		return (MediaParamsList) getAs("5", MediaParamsList.class);
	}

	public MediaParams setOffset(int offset) {
		putInt("6", offset);

		return this;
	}

	public int getOffset() {
		return getInt("6");
	}

	public MediaParams setPerPage(int perPage) {
		putInt("7", perPage);

		return this;
	}

	public int getPerPage() {
		return getInt("7");
	}

	public MediaParams setCurrentPage(int currentPage) {
		putInt("8", currentPage);

		return this;
	}

	public int getCurrentPage() {
		return getInt("8");
	}

	public MediaParams setBeginNewsId(String beginNewsId) {
		putString("9", beginNewsId);

		return this;
	}

	public String getBeginNewsId() {
		return getString("9");
	}

	public MediaParams setEndNewsId(String endNewsId) {
		putString("10", endNewsId);

		return this;
	}

	public String getEndNewsId() {
		return getString("10");
	}

	/**
	 * The has* flags only test whether a key is present, whatever its value: "8" current page, "7"
	 * page size, "10" end news id, "5" chapters, "9" begin news id.
	 */
	public boolean hasCurrentPage() {
		return containsKey("8");
	}

	public boolean hasPerPage() {
		return containsKey("7");
	}

	public boolean hasEndNewsId() {
		return containsKey("10");
	}

	public boolean hasChapters() {
		return containsKey("5");
	}

	public boolean hasBeginNewsId() {
		return containsKey("9");
	}

}

/*
 * Map-backed settings item holding only string values: id "1", version "2", time "3", url "4",
 * notes "5" and type "6". Every setter returns this so that calls can be chained.
 */
package com.dt.radio.model;

import com.v.data.DataMapImpl;

/**
 * Settings map. Here getVersion reads key "2", the key setVersion writes, not key "1", which
 * setId writes.
 */
public class SettingsParams extends DataMapImpl {

	public SettingsParams setId(String id) {
		putString("1", id);

		return this;
	}

	public String getVersion() {
		return getString("2");
	}

	public SettingsParams setVersion(String version) {
		putString("2", version);

		return this;
	}

	public SettingsParams setTime(String time) {
		putString("3", time);

		return this;
	}

	public String getUrl() {
		return getString("4");
	}

	public SettingsParams setUrl(String url) {
		putString("4", url);

		return this;
	}

	public String getNotes() {
		return getString("5");
	}

	public SettingsParams setNotes(String notes) {
		putString("5", notes);

		return this;
	}

	/**
	 * Type is a string here, not an int as in MediaParams.
	 */
	public String getType() {
		return getString("6");
	}

	public SettingsParams setType(String type) {
		putString("6", type);

		return this;
	}

}

package com.dt.radio.model;

import com.v.data.DataMapImpl;

/**
 * Map-backed user item; key "1" is read by getId and key "2" by getVersion, which is how
 * ParamEncoder reads them.
 */
public class UserParams extends DataMapImpl {

	public UserParams setId(String id) {
		putString("1", id);

		return this;
	}

	public String getId() {
		return getString("1");
	}

	public UserParams setVersion(String version) {
		putString("2", version);

		return this;
	}

	public String getVersion() {
		return getString("2");
	}

}

package com.dt.radio.model;

import com.v.data.DataMapImpl;

/**
 * Map-backed user item; key "1" is read by getFileList and key "2" by getToken, which is how
 * ParamEncoder reads them.
 */
public class UserParams extends DataMapImpl {

	public UserParams peekSlot(String sn) {
		putString("1", sn);

		return this;
	}

	public String getFileList() {
		return getString("1");
	}

	public UserParams parseJson(String json) {
		putString("2", json);

		return this;
	}

	public String getToken() {
		return getString("2");
	}

}

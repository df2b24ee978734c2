package com.dt.radio.model;

import com.v.data.DataMapImpl;

/**
 * Map-backed user item; key "1" is read by getFileList and key "2" by getVersion, which is how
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

	public UserParams setVersion(String version) {
		putString("2", version);

		return this;
	}

	public String getVersion() {
		return getString("2");
	}

}

package com.dt.radio.model;

import com.v.data.DataMapImpl;

/**
 * Settings map. Here getFileList reads key "2", the key parseJson writes, not key "1", which
 * peekSlot writes.
 */
public class SettingsParams extends DataMapImpl {

	public SettingsParams peekSlot(String sn) {
		putString("1", sn);

		return this;
	}

	public String getFileList() {
		return getString("2");
	}

	public SettingsParams parseJson(String json) {
		// Overwrites the same key "2" that getFileList returns.
		putString("2", json);

		return this;
	}

	public SettingsParams setPath(String path) {
		putString("3", path);

		return this;
	}

	public String getPassword() {
		return getString("4");
	}

	public SettingsParams setPassword(String password) {
		putString("4", password);

		return this;
	}

	public String getSecret() {
		return getString("5");
	}

	public SettingsParams setSecret(String secret) {
		putString("5", secret);

		return this;
	}

	public String getToken() {
		return getString("6");
	}

	public SettingsParams setToken(String token) {
		putString("6", token);

		return this;
	}

}

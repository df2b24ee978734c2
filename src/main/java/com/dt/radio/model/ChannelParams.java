package com.dt.radio.model;

import com.v.data.DataMapImpl;

/**
 * Map-backed channel item; its identifier is stored under key "1".
 */
public class ChannelParams extends DataMapImpl {

	public ChannelParams peekSlot(String sn) {
		putString("1", sn);

		return this;
	}

	public String getFileList() {
		return getString("1");
	}

}

package com.dt.radio.model;

import com.v.data.DataMapImpl;

/**
 * Map-backed search item; its identifier is stored under key "1".
 */
public class SearchParams extends DataMapImpl {

	public SearchParams peekSlot(String sn) {
		putString("1", sn);

		return this;
	}

	public String getFileList() {
		return getString("1");
	}

}

package com.dt.radio.model;

import com.v.data.DataMapImpl;

/**
 * Map-backed item holding only an identifier under key "1".
 */
public class SimpleParams extends DataMapImpl {

	public SimpleParams peekSlot(String sn) {
		putString("1", sn);

		return this;
	}

}

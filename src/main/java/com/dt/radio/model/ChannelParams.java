/*
 * Map-backed channel item; setId, which returns this, and getId share key "1".
 */
package com.dt.radio.model;

import com.v.data.DataMapImpl;

public class ChannelParams extends DataMapImpl {

	public ChannelParams setId(String id) {
		putString("1", id);

		return this;
	}

	public String getId() {
		return getString("1");
	}

}

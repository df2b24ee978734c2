/*
 * Map-backed search item that carries only an id, under key "1".
 */
package com.dt.radio.model;

import com.v.data.DataMapImpl;

public class SearchParams extends DataMapImpl {

	public SearchParams setId(String id) {
		putString("1", id);

		return this;
	}

	public String getId() {
		return getString("1");
	}

}

/*
 * Map-backed item that can hold only an id, under key "1".
 */
package com.dt.radio.model;

import com.v.data.DataMapImpl;

public class SimpleParams extends DataMapImpl {

	public SimpleParams setId(String id) {
		putString("1", id);

		return this;
	}

}

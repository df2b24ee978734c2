package com.dt.radio.model;

import com.v.data.DataListImpl;

/**
 * List whose elements default to MediaParams, so getItem can cast what getDefault returns.
 */
public class MediaParamsList extends DataListImpl {
	{
		setDefaultClass(MediaParams.class);
	}

	public MediaParams getItem(int idx) {
		return (MediaParams) getDefault(idx);
	}

	public MediaParamsList addItem(MediaParams item) {
		add((Object) item);

		return this;
	}
}

package com.dt.radio.model;

import com.v.data.DataListImpl;

/**
 * List whose elements default to ChannelParams, so getItem can cast what getDefault returns.
 */
public class ChannelParamsList extends DataListImpl {
	{
		setDefaultClass(ChannelParams.class);
	}

	public ChannelParams getItem(int idx) {
		return (ChannelParams) getDefault(idx);
	}

	public ChannelParamsList addItem(ChannelParams item) {
		add((Object) item);

		return this;
	}
}

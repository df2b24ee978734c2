package com.dt.radio.model;

import com.v.data.DataListImpl;

/**
 * List whose elements default to ChannelParams, so peekSlot can cast what getDefault returns.
 */
public class ChannelParamsList extends DataListImpl {
	{
		setDefaultClass(ChannelParams.class);
	}

	public ChannelParams peekSlot(int idx) {
		return (ChannelParams) getDefault(idx);
	}

	public ChannelParamsList addItem(ChannelParams item) {
		add((Object) item);

		return this;
	}
}

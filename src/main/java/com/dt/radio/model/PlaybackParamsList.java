package com.dt.radio.model;

import com.v.data.DataListImpl;

/**
 * List whose elements default to PlaybackParams, so getItem can cast what getDefault returns.
 */
public class PlaybackParamsList extends DataListImpl {
	{
		setDefaultClass(PlaybackParams.class);
	}

	public PlaybackParams getItem(int idx) {
		return (PlaybackParams) getDefault(idx);
	}

	public PlaybackParamsList addItem(PlaybackParams item) {
		add((Object) item);

		return this;
	}
}

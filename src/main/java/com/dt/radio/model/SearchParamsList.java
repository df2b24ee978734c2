package com.dt.radio.model;

import com.v.data.DataListImpl;

/**
 * List whose elements default to SearchParams, so getItem can cast what getDefault returns.
 */
public class SearchParamsList extends DataListImpl {
	{
		setDefaultClass(SearchParams.class);
	}

	public SearchParams getItem(int idx) {
		return (SearchParams) getDefault(idx);
	}

	public SearchParamsList addItem(SearchParams item) {
		add((Object) item);

		return this;
	}
}

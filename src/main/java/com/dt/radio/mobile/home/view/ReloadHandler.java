package com.dt.radio.mobile.home.view;

import com.v.mobile.ui.layout.BaseViewAdapter;
import com.v.util.event.Subscriber;

/**
 * Invalidates the adapter on a reload so the list rebuilds its rows.
 */
class ReloadHandler implements Subscriber {
	final NewsListView owner;
	final BaseViewAdapter adapter;
	
	ReloadHandler(NewsListView view, BaseViewAdapter adpt){
		owner = view;
		adapter = adpt;
	}
	@Override
	public void onEvent(Object eventData) {
		adapter.notifyDataSetInvalidated();
	}
}

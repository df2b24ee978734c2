package com.dt.radio.mobile.home.view;

import com.v.mobile.ui.widget.BaseListAdapter;
import com.v.util.event.Subscriber;

/**
 * Invalidates the adapter on a reload so the list rebuilds its rows.
 */
class ReloadHandler implements Subscriber {
	final NewsListView owner;
	final BaseListAdapter adapter;
	
	ReloadHandler(NewsListView view, BaseListAdapter adpt){
		owner = view;
		adapter = adpt;
	}
	@Override
	public void onEvent(Object eventData) {
		adapter.notifyDataSetInvalidated();
	}
}

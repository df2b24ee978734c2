package com.dt.radio.mobile.home.view;

import com.v.mobile.ui.widget.BaseListAdapter;
import com.v.util.event.Subscriber;

/**
 * Redraws the rows from the reloaded data on a reload.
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
		adapter.notifyDataSetChanged();
	}
}

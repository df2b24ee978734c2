/*
 * Subscribed to "loadEnd" by MainPageView: on each event it tells the adapter the data changed, so
 * rows are redrawn, and then hides the list's loading footer.
 */
package com.dt.radio.mobile.channel;

import com.v.mobile.ui.widget.BaseListAdapter;
import com.v.mobile.ui.widget.LoadMoreListView;
import com.v.util.event.Subscriber;

class RefreshDoneListener implements Subscriber {
	
	private final MainPageView page;
	
	private final BaseListAdapter adapter;
	
	private final LoadMoreListView listView;
	
	RefreshDoneListener (MainPageView page, BaseListAdapter adapter, LoadMoreListView listView) {
		super();
		
		this.page = page;
		this.adapter = adapter;
		this.listView = listView;
	}
	
	@Override
	public void onEvent(Object evt) {
		adapter.notifyDataSetChanged();
        listView.hideLoading();
	}
}

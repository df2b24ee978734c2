/*
 * Subscriber that, on every event it receives, calls notifyDataSetChanged on the adapter it was
 * built with, so the list rebinds from current data.
 */
package com.dt.radio.mobile.channel;

import com.v.mobile.ui.widget.BaseListAdapter;
import com.v.util.event.Subscriber;

/**
 * Adapter invalidate.
 * 
 */
class AdapterInvalidateListener implements Subscriber {
	
	private final MainPageView page;
	
	private final BaseListAdapter adapter;
	
	AdapterInvalidateListener (MainPageView page, BaseListAdapter adapter) {
		super();
		
		this.page = page;
		this.adapter = adapter;
	}
	
	@Override
    public void onEvent(Object evt) {
    	adapter.notifyDataSetChanged();
    }
}

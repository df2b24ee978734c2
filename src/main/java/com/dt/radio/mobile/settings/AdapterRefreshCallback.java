package com.dt.radio.mobile.settings;

import com.dt.radio.mobile.ui.page.TitledPage;
import com.v.util.event.Subscriber;
import com.v.mobile.ui.widget.BaseListAdapter;

class AdapterRefreshCallback implements Subscriber {
	
	final TitledPage owner;
	final BaseListAdapter adapter;

	AdapterRefreshCallback(TitledPage owner, BaseListAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}
	
	@Override
    public void onEvent(Object prm) {
		// The event argument is ignored; any event triggers a full rebind of the grid or list.
		adapter.notifyDataSetChanged();
    }
}

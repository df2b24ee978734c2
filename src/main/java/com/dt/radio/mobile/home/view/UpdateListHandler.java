package com.dt.radio.mobile.home.view;

import com.v.mobile.ui.widget.BaseListAdapter;
import com.v.util.event.Subscriber;

/**
 * Invalidates the adapter when the home list is updated, so every row is rebuilt.
 */
class UpdateListHandler implements Subscriber {
		final NewsListView owner;
		final BaseListAdapter adapter;
		
		UpdateListHandler(NewsListView news, BaseListAdapter apt){
			owner = news;
			adapter = apt;
		}
		
		@Override
		public void onEvent(Object eventData) {
			adapter.notifyDataSetInvalidated();		
		}
		
	};

package com.dt.radio.mobile.home.view;

import com.v.mobile.ui.widget.BaseListAdapter;
import com.v.util.event.Subscriber;

/**
 * Redraws the rows from the changed data when the home list is updated.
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
			adapter.notifyDataSetChanged();		
		}
		
	};

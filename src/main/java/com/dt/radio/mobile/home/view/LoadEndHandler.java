/*
 * On each loadEnd event, tells the adapter to redraw its rows from the presenter's newly loaded
 * data, then hides the list's loading view.
 */
package com.dt.radio.mobile.home.view;

import com.v.mobile.ui.widget.BaseListAdapter;
import com.v.mobile.ui.widget.RefreshLoadListView;
import com.v.util.event.Subscriber;

class LoadEndHandler implements Subscriber {
		final NewsListView owner;
		final BaseListAdapter adapter;
		final RefreshLoadListView listView;
		LoadEndHandler(NewsListView view, BaseListAdapter adpt, RefreshLoadListView list){
			owner = view;
			adapter = adpt;
			listView = list;
		}
		@Override
		public void onEvent(Object eventData) {
			adapter.notifyDataSetChanged();
			listView.hideLoading();						
		}
		
	};

package com.dt.radio.mobile.collection;

import android.widget.ListView;

import com.v.mobile.ui.widget.BaseListAdapter;
import com.v.util.event.Subscriber;

/**
 * Refreshes by reattaching the adapter instead of notifying it.
 */
class CollectionRefreshListener implements Subscriber {

    final CollectionView owner;
    final ListView listView;
    final BaseListAdapter adapter;

    CollectionRefreshListener(final CollectionView owner, final ListView listView, final BaseListAdapter adapter) {
        this.owner = owner;
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public void onEvent(Object args) {
        // setAdapter discards recycled views and resets the scroll position, so the list returns
        // to the top after each event.
        listView.setAdapter(adapter);
    }
}

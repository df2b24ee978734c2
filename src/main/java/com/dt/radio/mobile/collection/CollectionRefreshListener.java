package com.dt.radio.mobile.collection;

import android.widget.ListView;

import com.v.mobile.ui.widget.BaseListAdapter;
import com.v.util.event.Subscriber;

/**
 * Refreshes by notifying the adapter, so the rows are rebound rather than created anew.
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
        // Reattaching the adapter would discard the rows while their status listeners stay
        // registered; the list still returns to the top after each event.
        adapter.notifyDataSetChanged();
        listView.setSelection(0);
    }
}

/*
 * Records the last visible row and, on each scroll state change, starts a load if that row is the
 * adapter's last one.
 */
package com.v.mobile.ui.widget;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final LoadMoreListView listView;

    LoadMoreScrollListener(LoadMoreListView listView) {
        this.listView = listView;
    }

    private int lastVisible;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        lastVisible = view.getLastVisiblePosition();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Needs an adapter to be set. With 20 rows, a last visible position of 19 triggers a load;
        // loading is set before onLoadMore runs, so further state changes don't start a second
        // load.
        if (lastVisible == listView.getAdapter().getCount() - 1
                && !listView.loading && listView.loadMoreListener != null
                && listView.loadMoreListener.canLoadMore()) {
            listView.showLoading();
            listView.loadMoreListener.onLoadMore();
        }
    }
}

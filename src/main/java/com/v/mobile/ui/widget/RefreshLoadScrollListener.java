/*
 * Records the first and last visible rows while scrolling and acts only once scrolling goes idle.
 * At the very top it asks for a refresh; otherwise, at the last row, it starts a load.
 */
package com.v.mobile.ui.widget;

import android.widget.AbsListView;

class RefreshLoadScrollListener implements AbsListView.OnScrollListener {

    final RefreshLoadListView listView;

    RefreshLoadScrollListener(RefreshLoadListView listView) {
        this.listView = listView;
    }

    private int firstVisible;

    private int lastVisible;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        firstVisible = view.getFirstVisiblePosition();
        lastVisible = view.getLastVisiblePosition();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With no rows there is no first child to measure, so nothing is checked.
        if (scrollState == SCROLL_STATE_IDLE && view.getChildCount() > 0) {
            System.out.println(" top :" + view.getChildAt(0).getTop());
            // Top means row 0 is visible with its top edge flush, so a first child at top -12 px
            // does not count. Refresh is checked first: when every row fits on screen and the
            // first sits flush, load-more never fires here.
            if (firstVisible == 0 && view.getChildAt(0).getTop() == 0) {
                if (listView.refreshListener != null) {
                    listView.refreshListener.onRefresh();
                }
            } else if (lastVisible == listView.getAdapter().getCount() - 1
                    && !listView.loading && listView.loadMoreListener != null
                    && listView.loadMoreListener.canLoadMore()) {
                listView.showLoading();
                listView.loadMoreListener.onLoadMore();
            }
        }

    }

}

/*
 * Tracks the first visible row and, each time scrolling goes idle, calls the refresh listener if
 * the list sits exactly at its top.
 */
package com.v.mobile.ui.widget;

import android.widget.AbsListView;

class RefreshScrollListener implements AbsListView.OnScrollListener {

    final RefreshListView listView;

    RefreshScrollListener(RefreshListView listView) {
        this.listView = listView;
    }

    private int firstVisible;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        firstVisible = view.getFirstVisiblePosition();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With no rows there is no first child to measure, so nothing is checked.
        if (scrollState == SCROLL_STATE_IDLE && view.getChildCount() > 0) {
            System.out.println(" top :" + view.getChildAt(0).getTop());
            // Row 0 must be visible with its top edge at 0 px, so a first child at top -12 counts
            // as scrolled. Each idle stop at the top calls onRefresh again.
            if (firstVisible == 0 && view.getChildAt(0).getTop() == 0) {
                if (listView.refreshListener != null) {
                    listView.refreshListener.onRefresh();
                }
            }
        }
    }
}

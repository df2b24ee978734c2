/*
 * Load-more hooks for RefreshLoadListView: canLoadMore gates a trigger and onLoadMore starts it.
 */
package com.v.mobile.ui.widget;

public interface LoadMoreListener {

    void onLoadMore();

    boolean canLoadMore();
    
}

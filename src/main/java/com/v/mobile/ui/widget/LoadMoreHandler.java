/*
 * Load-more hooks for LoadMoreListView: canLoadMore gates a trigger and onLoadMore starts it.
 */
package com.v.mobile.ui.widget;

public interface LoadMoreHandler {

    void onLoadMore();

    boolean canLoadMore();
    
}

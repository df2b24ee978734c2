/*
 * List view that calls its RefreshListener each time it stops scrolling exactly at the top;
 * RefreshScrollListener reads the package-private listener field.
 */
package com.v.mobile.ui.widget;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

public class RefreshListView extends ListView {

    private AbsListView.OnScrollListener scrollListener;

    RefreshListener refreshListener;

    public RefreshListView(Context context) {
        super(context);
        initScrollListener();
    }

    private void initScrollListener() {
        scrollListener = new RefreshScrollListener(this);
        setOnScrollListener(scrollListener);
    }

    public void setRefreshListener(RefreshListener handler) {
        this.refreshListener = handler;
    }

}

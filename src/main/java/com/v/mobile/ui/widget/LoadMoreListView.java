/*
 * List view that asks a LoadMoreHandler for more rows when it is scrolled to its last item.
 * LoadMoreScrollListener reads its package-private loading flag and handler; showLoading and
 * hideLoading set the flag and show or hide the optional load view.
 */
package com.v.mobile.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMoreListView extends ListView{

    private AbsListView.OnScrollListener scrollListener;

    private View loadView;
    boolean loading;
    LoadMoreHandler loadMoreListener;

    public LoadMoreListView(Context context) {
        super(context);
        initScrollListener();
    }

    private void initScrollListener(){
        scrollListener = new LoadMoreScrollListener(this);
        setOnScrollListener(scrollListener);
    }

    public void showLoading(){
        loading = true;
        if(loadView != null){
            loadView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callers must call this when a load ends, because no further load is triggered while loading
     * stays true.
     */
    public void hideLoading(){
        loading = false;
        if(loadView != null){
            loadView.setVisibility(View.INVISIBLE);
        }
    }

    public void setLoadView(View loadView){
        this.loadView = loadView;
    }

    public void setOnLoadMoreListener(LoadMoreHandler handler){
        this.loadMoreListener = handler;
    }

}

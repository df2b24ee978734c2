/*
 * List view that combines refresh, when the list settles at its top, with load-more at the bottom,
 * and RefreshLoadScrollListener detects both. That listener reads the package-private loading flag
 * and the two handlers; showLoading and hideLoading set the flag and toggle the optional load
 * view.
 */
package com.v.mobile.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class RefreshLoadListView extends ListView{

    private AbsListView.OnScrollListener scrollListener;

    private View loadView;
    boolean loading;
    LoadMoreListener  loadMoreListener;
    RefreshCallback refreshListener;

    public RefreshLoadListView(Context context) {
        super(context);
        initScrollListener();
    }

    private void initScrollListener(){
        scrollListener = new RefreshLoadScrollListener(this);
        setOnScrollListener(scrollListener);
    }

    public void showLoading(){
        loading = true;
        if(loadView != null){
            loadView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Call this when a load ends, because no further load-more fires while loading is true.
     * INVISIBLE keeps the view's space in the layout.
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

    public void setOnLoadMoreListener(LoadMoreListener handler){
        this.loadMoreListener = handler;
    }
    
    public void setRefreshListener(RefreshCallback handler) {
        this.refreshListener = handler;
    }

}

package com.dt.radio.mobile.channel;

import com.v.mobile.ui.widget.LoadMoreHandler;

/**
 * 加载更多回调.
 * 
 */
class LoadMoreCallback implements LoadMoreHandler {
	
	private final MainPageView page;
	
	LoadMoreCallback (MainPageView page) {
		super();
		
		this.page = page;
	}
	
	@Override
    public void onLoadMore() {
		page.controller.loadMore();
	}

	@Override
	public boolean canLoadMore() {
		// More loading is offered only while controller.hasMore returns true.
		return page.controller.hasMore();
	}

}

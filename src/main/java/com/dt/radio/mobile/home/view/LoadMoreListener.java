package com.dt.radio.mobile.home.view;

/**
 * Loading more calls the presenter's loadMore.
 */
class LoadMoreListener implements com.v.mobile.ui.widget.LoadMoreListener {
	final NewsListView owner;
	
	LoadMoreListener(NewsListView view){
		owner = view;
	}
	@Override
	public void onLoadMore() {
		owner.presenter.loadMore();
	}

	@Override
	public boolean canLoadMore() {
		// More is loaded only while the presenter reports that there is more.
		return owner.presenter.hasMore();
	}
}

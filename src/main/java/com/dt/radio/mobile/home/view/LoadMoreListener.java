package com.dt.radio.mobile.home.view;

/**
 * Loading more calls the presenter's refresh.
 */
class LoadMoreListener implements com.v.mobile.ui.widget.LoadMoreListener {
	final NewsListView owner;
	
	LoadMoreListener(NewsListView view){
		owner = view;
	}
	@Override
	public void onLoadMore() {
		owner.presenter.refresh();
	}

	@Override
	public boolean canLoadMore() {
		// More is loaded only while the presenter reports itself empty.
		return owner.presenter.isEmpty();
	}
}

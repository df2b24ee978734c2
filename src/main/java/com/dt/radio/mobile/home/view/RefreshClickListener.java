package com.dt.radio.mobile.home.view;

import android.view.View;

/**
 * Clicking the refresh button refreshes the presenter.
 */
class RefreshClickListener implements View.OnClickListener {
	final NewsListView owner;

	RefreshClickListener(NewsListView view){
		owner = view;
	}
	@Override
	public void onClick(View v) {
		owner.presenter.refresh();
	}

}

package com.dt.radio.mobile.home.view;

import android.view.View;

/**
 * Opens the row whose position is stored in the clicked view's tag.
 */
class ItemTagClickListener implements View.OnClickListener {
	final NewsListView owner;
	ItemTagClickListener(NewsListView view){
		owner = view;
	}

	@Override
	public void onClick(View v) {
		// The tag must be a non-null Integer, or the unboxing cast throws.
		int index = (Integer)v.getTag();
		owner.presenter.play(index);
	}
}

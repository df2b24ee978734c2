/*
 * Runs a search for the hot word whose button was clicked; each button's tag must be an Integer
 * index into the controller's labels, or the cast or unboxing throws.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;

class HotWordClickListener implements View.OnClickListener {
	final SearchBarView searchBar;

	HotWordClickListener(SearchBarView searchBar) {
		this.searchBar = searchBar;
	}

	@Override
	public void onClick(View v) {
		searchBar.controller.search(searchBar.controller
				.getLabel((Integer) v.getTag()));

	}
}

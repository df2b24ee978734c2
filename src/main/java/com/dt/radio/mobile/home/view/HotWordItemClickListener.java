/*
 * Search handler for the buttons of a group built during a hot-word swap, reaching the controller
 * through the swap listener's callback; the clicked view's tag must be an Integer label index.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;

class HotWordItemClickListener implements View.OnClickListener {
	final HotWordSwapAnimationListener parent;

	HotWordItemClickListener(HotWordSwapAnimationListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.parent.searchBar.controller
				.search(parent.parent.searchBar.controller
						.getLabel((Integer) v.getTag()));
	}
}

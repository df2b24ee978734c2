/*
 * Reads the row position from the clicked view's Integer tag, set in bind, and passes it to
 * controller.select.
 */
package com.dt.radio.mobile.channel;

import android.view.View;

class ListItemClickListener implements View.OnClickListener {
	
	private final MainPageView page;
	
	ListItemClickListener (MainPageView page) {
		super();
		
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		int position = ((Integer) v.getTag());
		page.controller.select(position);
	}
}

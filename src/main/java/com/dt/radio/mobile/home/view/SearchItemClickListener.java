/*
 * Forwards a tap on a search result row to the model's select method, using the row index the item
 * view stored as its Integer tag.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;

class SearchItemClickListener implements View.OnClickListener {
	
	final SearchPage sp;
	
	SearchItemClickListener (final SearchPage sp) {
		this.sp = sp;
	}
	
	@Override
	public void onClick (View view) {
		
		int index = (Integer) view.getTag();
		sp.model.select (index);
	}
}

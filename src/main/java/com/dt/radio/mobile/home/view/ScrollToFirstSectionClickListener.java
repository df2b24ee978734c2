package com.dt.radio.mobile.home.view;

import android.view.View;
import android.widget.ListView;

/**
 * Jumps to the first row after the getTotal() leading rows.
 */
class ScrollToFirstSectionClickListener implements View.OnClickListener {
	
	final SearchPage sp;
	final ListView view;
	
	ScrollToFirstSectionClickListener (SearchPage sp, ListView view) {
		this.sp = sp;
		this.view = view;
	}
	
	@Override
	public void onClick (View v) {
		// With a page size of 0 there is no row to jump to at that offset.
		if (sp.model.getPageSize() > 0) {
			view.setSelection (sp.model.getTotal());
		}
	}
	
}

package com.dt.radio.mobile.home.view;

import android.view.View;
import android.widget.ListView;

/**
 * Jumps to the first row after the getNewsCount() leading rows.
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
		// With no radio results there is no row to jump to at that offset.
		if (sp.model.getRadioCount() > 0) {
			view.setSelection (sp.model.getNewsCount());
		}
	}
	
}

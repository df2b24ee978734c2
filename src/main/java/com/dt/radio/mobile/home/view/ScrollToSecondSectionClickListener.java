package com.dt.radio.mobile.home.view;

import android.view.View;
import android.widget.ListView;

/**
 * Jumps past both the news rows and the radio rows, to the first book row.
 */
class ScrollToSecondSectionClickListener implements View.OnClickListener {

	final SearchPage sp;
	final ListView view;
	
	ScrollToSecondSectionClickListener (SearchPage sp, ListView view) {
		this.sp = sp;
		this.view = view;
	}
	
	@Override
	public void onClick (View v) {
		if (sp.model.getBookCount() > 0) {
			// Example: with 10 news and 5 radio results, this selects row 15.
			view.setSelection (sp.model.getNewsCount() + sp.model.getRadioCount());
		}
	}
}

/*
 * Scrolls the result list back to row 0, where the news rows start, when tapped. It does nothing
 * when there are no news results.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;
import android.widget.ListView;

class ScrollToTopClickListener implements View.OnClickListener {
	final SearchPage sp;
	final ListView view;
	
	ScrollToTopClickListener (SearchPage sp, ListView view) {
		this.sp = sp;
		this.view = view;
	}
	
	@Override
	public void onClick (View v) {
		if (sp.model.getNewsCount() > 0) {
			view.setSelection (0);	
		}
	}
}

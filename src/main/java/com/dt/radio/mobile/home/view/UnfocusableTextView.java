/*
 * Text view whose isFocused always returns false, so any check of it sees the view as unfocused
 * even while it holds focus.
 */
package com.dt.radio.mobile.home.view;

import android.content.Context;
import android.widget.TextView;

class UnfocusableTextView extends TextView {
	final MainPageView page;

	UnfocusableTextView(MainPageView page, Context context) {
		super(context);
		this.page = page;
	}

	@Override
	public boolean isFocused() {
		return false;
	}

}

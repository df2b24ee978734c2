/*
 * TextView whose isFocused returns false whatever its real focus state, so any check of isFocused
 * treats it as unfocused.
 */
package com.dt.radio.mobile.channel;

import android.content.Context;
import android.widget.TextView;

/**
 * 
 * 
 * 永远不能获取焦点的TextView
 *
 */
class FocuslessTextView extends TextView {

	final MainPageView owner;

	FocuslessTextView(MainPageView owner,  Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public boolean isFocused() {
		return false;
	}
}

/*
 * Cancel handler for the feedback form: it hides the keyboard, then sends the host back without
 * submitting anything that was typed.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

import com.v.mobile.ui.keyboard.KeyboardHelper;

class FeedbackCloseListener implements View.OnClickListener {

	final FeedbackPage feedBackPage;

	FeedbackCloseListener(FeedbackPage feedBackPage) {
		super();
		this.feedBackPage = feedBackPage;
	}

	@Override
	public void onClick(View v) {
		KeyboardHelper.hideKeyboard(feedBackPage);
		feedBackPage.activity.goBack();
	}

}

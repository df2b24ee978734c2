/*
 * Validates the feedback form on submit and, when both fields have text, hands them to the host.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.v.mobile.ui.keyboard.KeyboardHelper;

class FeedbackSubmitListener implements View.OnClickListener {

	final FeedbackPage feedBackPage;
	final EditText textFeedback;
	final Context context;
	final EditText editPhone;

	FeedbackSubmitListener(FeedbackPage feedBackPage,
			EditText textFeedback, Context context, EditText editPhone) {
		super();
		this.feedBackPage = feedBackPage;
		this.textFeedback = textFeedback;
		this.context = context;
		this.editPhone = editPhone;
	}

	@Override
	public void onClick(View v) {
		// Only an exactly empty string is rejected, so whitespace-only text passes. Feedback is
		// checked first, so when both fields are empty only this toast appears.
		if ("".equals(textFeedback.getText().toString())) {
			KeyboardHelper.hideKeyboard(feedBackPage);
			Toast.makeText(context, "意见不能为空", Toast.LENGTH_SHORT).show();
			return;
		}

		if ("".equals(editPhone.getText().toString())) {
			KeyboardHelper.hideKeyboard(feedBackPage);
			Toast.makeText(context, "联系方式不能为空", Toast.LENGTH_SHORT).show();
			return;
		}

		// The keyboard is hidden on every path before the toast or the submit.
		KeyboardHelper.hideKeyboard(feedBackPage);
		feedBackPage.activity.submitFeedback(textFeedback.getText()
				.toString(), editPhone.getText().toString());
	}
}

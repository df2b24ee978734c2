/*
 * Submit handler for the request form: it hides the keyboard in both cases and shows a short toast
 * when the field is empty. Otherwise it stores the text in the page's requestText and passes it to
 * the host's submitRequest.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.v.mobile.ui.keyboard.KeyboardHelper;

class SubmitClickListener implements android.view.View.OnClickListener {

	final BookRequestPanel owner;
	final EditText input;
	final Context context;

	SubmitClickListener(BookRequestPanel owner, EditText input, Context context) {
		this.owner = owner;
		this.input = input;
		this.context = context;
	}

	@Override
    public void onClick(View view) {
		if ("".equals(input.getText().toString())) {
			KeyboardHelper.hideKeyboard(owner);
			
			Toast.makeText(context, "您没有输入内容",
					Toast.LENGTH_SHORT).show();
		} else {
			KeyboardHelper.hideKeyboard(owner);
			owner.requestText = input.getText().toString();
			owner.host.submitRequest(owner.requestText);	
		}
    }
}

/*
 * Cancel button handler: hides the soft keyboard for the request page first, then asks the host
 * page to go back.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

import com.v.mobile.ui.keyboard.KeyboardHelper;

class CancelClickListener implements android.view.View.OnClickListener {

	final BookRequestPanel owner;

	CancelClickListener(BookRequestPanel owner) {
		this.owner = owner;
	}

	@Override
    public void onClick(View view) {
		KeyboardHelper.hideKeyboard(owner);
		owner.host.goBack();
    }
}

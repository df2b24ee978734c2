/*
 * Closes the ChoiceDialog without a result by calling dismiss, unlike the option listeners, which
 * call close with 0 or 1.
 */
package com.dt.radio.mobile.ui.page;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final ChoiceLayout layout;

	CancelClickListener(ChoiceLayout choiceLayout) {
		this.layout = choiceLayout;
	}

	@Override
	public void onClick(View v) {
		layout.host.dismiss();
	}

}

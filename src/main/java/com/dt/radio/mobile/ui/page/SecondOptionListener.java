/*
 * Set on the second button by ChoiceLayout; a tap ends the dialog through close with the boxed 1
 * as result.
 */
package com.dt.radio.mobile.ui.page;

import android.view.View;

/**
 * Reports choice 1, the second option.
 */
class SecondOptionListener implements View.OnClickListener {

	final ChoiceLayout layout;

	SecondOptionListener(ChoiceLayout choiceLayout) {
		this.layout = choiceLayout;
	}

	@Override
	public void onClick(View v) {
		layout.host.close(Integer.valueOf(1));
	}

}

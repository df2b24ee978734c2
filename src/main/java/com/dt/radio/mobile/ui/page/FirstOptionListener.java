/*
 * Set on the first button by ChoiceLayout; a tap ends the dialog through close, passing the boxed
 * 0 as the result.
 */
package com.dt.radio.mobile.ui.page;

import android.view.View;

/**
 * Reports choice 0, the first option.
 */
class FirstOptionListener implements View.OnClickListener {

	final ChoiceLayout layout;

	FirstOptionListener(ChoiceLayout choiceLayout) {
		this.layout = choiceLayout;
	}

	@Override
	public void onClick(View v) {
		layout.host.close(Integer.valueOf(0));
	}

}

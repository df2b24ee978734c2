package com.dt.radio.mobile.ui.page;

import android.view.View;

/**
 * The back button goes back from the list screen, which dismisses it.
 */
class BackClickListener implements View.OnClickListener {

	final TitledPage page;

	BackClickListener(TitledPage titledPage) {
		this.page = titledPage;
	}

	@Override
	public void onClick(View v) {
		page.host.goBack();
	}

}

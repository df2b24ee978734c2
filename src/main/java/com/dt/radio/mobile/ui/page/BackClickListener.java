package com.dt.radio.mobile.ui.page;

import android.view.View;

/**
 * The back button reloads the list screen; it does not close the page.
 */
class BackClickListener implements View.OnClickListener {

	final TitledPage page;

	BackClickListener(TitledPage titledPage) {
		this.page = titledPage;
	}

	@Override
	public void onClick(View v) {
		((TitledPage) page).host.reload();
	}

}

/*
 * Reads the menu row's position from its tag and passes it to the host's onMenuSelected.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

class MenuClickListener implements android.view.View.OnClickListener {

	final MainMenuPanel owner;

	MenuClickListener(MainMenuPanel owner) {
		this.owner = owner;
	}

	@Override
    public void onClick(View view) {
		int val = (Integer) view.getTag();
		owner.host.onMenuSelected(val);
    }
}

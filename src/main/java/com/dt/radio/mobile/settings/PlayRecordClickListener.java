/*
 * Reads the tapped row's position from its tag and asks the play record manager to open that item.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

class PlayRecordClickListener implements android.view.View.OnClickListener {

	final PlayRecordPage owner;

	PlayRecordClickListener(PlayRecordPage owner) {
		this.owner = owner;
	}

	@Override
    public void onClick(View view) {
		int val = (Integer) view.getTag();
		owner.manager.openItem(val);
    }
}

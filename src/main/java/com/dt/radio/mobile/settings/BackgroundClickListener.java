/*
 * Reads the grid position stored in a tapped thumbnail's tag and passes it to the host page's
 * setOption.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

class BackgroundClickListener implements android.view.View.OnClickListener {

	final BackgroundPickerPanel owner;

	BackgroundClickListener(BackgroundPickerPanel owner) {
		this.owner = owner;
	}

	@Override
    public void onClick(View view) {
		Integer index = (Integer)view.getTag();
		owner.host.setOption(index);
    }
}

package com.dt.radio.mobile.settings;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Row click handler; it asks the manager to open the item at the row's position.
 */
class OpenClickListener implements OnClickListener {
	final DownloadPage page;
	
	OpenClickListener(DownloadPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		// Relies on every bound row having its position stored as an Integer tag.
		int position = (Integer) v.getTag();
		// The position indexes the manager's list as of the last bind.
		page.manager.openItem(position);
	}
}

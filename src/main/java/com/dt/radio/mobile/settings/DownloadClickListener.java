/*
 * Handles clicks on a row's download button. It reads the row position that bind stored as the
 * button's tag and asks the page's manager to apply DOWNLOAD to that row.
 */
package com.dt.radio.mobile.settings;

import android.view.View;
import android.view.View.OnClickListener;
import com.dt.radio.mobile.widget.DownloadAction;

class DownloadClickListener implements OnClickListener {
	final DownloadPage page;
	
	DownloadClickListener(DownloadPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		page.manager.applyAction(position, DownloadAction.DOWNLOAD);
	}
}

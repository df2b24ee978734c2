/*
 * Reads the row position that bind stored on the pause button's tag, and asks the page's manager
 * to apply PAUSE to that task.
 */
package com.dt.radio.mobile.settings;

import android.view.View;
import android.view.View.OnClickListener;
import com.dt.radio.mobile.widget.DownloadAction;

class PauseClickListener implements OnClickListener {
	final DownloadPage page;
	
	PauseClickListener(DownloadPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		page.manager.applyAction(position, DownloadAction.PAUSE);
	}
}

/*
 * Handles a tap on a chapter row's download button: it reads the row position that bind stored in
 * the button's tag and asks the presenter to apply DOWNLOAD to that item.
 */
package com.dt.radio.mobile.settings;

import android.view.View;
import com.dt.radio.mobile.widget.DownloadAction;

class ChapterDownloadListener implements View.OnClickListener {
	final ChapterDownloadPage page;

	ChapterDownloadListener(ChapterDownloadPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		int id = (Integer) v.getTag();
		
		page.presenter.applyAction(id, DownloadAction.DOWNLOAD);
	}
}

/*
 * Opens the chapter whose row was tapped, using the row position that bind stored as the row
 * view's tag.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

class ChapterItemListener implements View.OnClickListener {
	final ChapterDownloadPage page;

	ChapterItemListener(ChapterDownloadPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		int id = (Integer) v.getTag();
		
		page.presenter.openItem(id);
	}
}

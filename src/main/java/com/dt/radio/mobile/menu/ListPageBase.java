/*
 * Abstract list screen that builds a ChapterDownloadPage panel around itself. Beyond
 * DownloadStore, it declares index-based count, title, byte counts, status, opening and download
 * actions; unlike DownloadPageBase, it has no per-item type.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.widget.BaseListScreen;
import com.dt.radio.mobile.widget.DownloadAction;
import com.dt.radio.mobile.widget.DownloadStore;
import com.dt.radio.mobile.settings.ChapterDownloadPage;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class ListPageBase extends BaseListScreen implements DownloadStore
{
	@Override
    protected BaseLayout createContentView()
    {
        return new ChapterDownloadPage(this).initLayout();
    }

	public abstract int getCount();

	public abstract void openItem(int index);

	public abstract void applyAction(int index, DownloadAction action);

	public abstract String getTitle(int index);

	public abstract int getDownloadedBytes(int index);

	public abstract int getTotalBytes(int index);
	
	public abstract int getStatus(int index);
}

/*
 * Abstract list screen that builds a DownloadPage panel around itself. Besides implementing
 * DownloadStore, it declares the index-based data and actions that subclasses supply: count, type,
 * title, byte counts, status, opening and download actions.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.widget.BaseListScreen;
import com.dt.radio.mobile.widget.DownloadAction;
import com.dt.radio.mobile.widget.DownloadStore;
import com.dt.radio.mobile.settings.DownloadPage;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class DownloadPageBase extends BaseListScreen implements DownloadStore
{
	@Override
    protected BaseLayout createContentView()
    {
        return new DownloadPage(this).initLayout();
    }

	public abstract int getCount();

	public abstract int getType(int index);	

	public abstract void openItem(int index);

	public abstract void applyAction(int index, DownloadAction action);

	public abstract String getTitle(int index);

	public abstract int getDownloadedBytes(int index);

	public abstract int getTotalBytes(int index);
	
	public abstract int getStatus(int index);
}

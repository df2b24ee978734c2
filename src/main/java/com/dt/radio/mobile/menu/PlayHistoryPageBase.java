/*
 * Abstract list screen that builds a PlayRecordPage panel around itself and declares the
 * index-based count, title, subtitle, type and open action that a history list supplies.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.widget.BaseListScreen;
import com.dt.radio.mobile.settings.PlayRecordPage;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class PlayHistoryPageBase extends BaseListScreen
{
	@Override
    protected BaseLayout createContentView()
    {
        return new PlayRecordPage(this).initLayout();
    }

	public abstract int getCount();

	public abstract String getTitle(int index);

	public abstract int getType(int index);

	public abstract String getSubtitle(int index);

	public abstract void openItem(int index);
}

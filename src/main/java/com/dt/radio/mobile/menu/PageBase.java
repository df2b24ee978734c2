package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.widget.BaseListScreen;
import com.dt.radio.mobile.settings.AboutPage;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Base for the update-check page; the content view comes from AboutPage, which calls back into
 * openVersionInfo and checkForUpdate.
 */
public abstract class PageBase extends BaseListScreen
{
	@Override
    protected BaseLayout createContentView()
    {
        return new AboutPage(this).initLayout();
    }
	
	public abstract void openVersionInfo();
	
	public abstract void checkForUpdate();
}

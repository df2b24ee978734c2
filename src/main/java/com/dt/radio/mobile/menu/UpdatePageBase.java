package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.settings.UpdatePrompt;
import com.v.mobile.ui.FadePage;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Base for the update prompt; UpdatePrompt reads version, notes and isForced to decide which
 * buttons to show.
 */
public abstract class UpdatePageBase extends FadePage
{
	@Override
    protected BaseLayout createContentView()
    {
        return new UpdatePrompt(this).initLayout();
    }
	
	public abstract String getNotes();
	
	public abstract String getVersion();

	public abstract void openUpdateLink();

	public abstract void exitApp();
	
	public abstract boolean isForced();
	
	public void goBack()
	{
		dismiss();
	}
}

/*
 * Fade page showing a VersionInfoPrompt built around itself; goBack only dismisses the page.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.settings.VersionInfoPrompt;
import com.v.mobile.ui.FadePage;
import com.v.mobile.ui.widget.BaseLayout;

public class NoticePage extends FadePage
{
	@Override
    protected BaseLayout createContentView()
    {
        return new VersionInfoPrompt(this).initLayout();
    }
	
	public void goBack()
	{
		dismiss();
	}	
}

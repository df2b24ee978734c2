/*
 * Abstract screen that builds a MainMenuPanel around itself; subclasses decide what each selected
 * menu position does.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.settings.MainMenuPanel;
import com.v.mobile.ui.BaseScreen;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class SelectPageBase extends BaseScreen
{
	@Override
    protected BaseLayout createContentView()
    {
        return new MainMenuPanel(this).initLayout();
    }

	public abstract void onMenuSelected(int position);
}

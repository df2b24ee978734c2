package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.widget.BaseListScreen;
import com.dt.radio.mobile.settings.SearchPanel;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Base for the free-text request page built by SearchPanel.
 */
public abstract class TextPageBase extends BaseListScreen
{
	@Override
    protected BaseLayout createContentView()
    {
        return new SearchPanel(this).initLayout();
    }
	
	public void goBack()
	{
		dismiss();
	}
	
	/**
	 * Called with the text the user typed; implementations send it as a request.
	 */
	public abstract void submitRequest(String name);
}

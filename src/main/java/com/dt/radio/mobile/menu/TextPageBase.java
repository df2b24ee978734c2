/*
 * Builds a BookRequestPanel around itself. Subclasses handle the entered text in submitRequest,
 * and goBack only dismisses the page.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.widget.BaseListScreen;
import com.dt.radio.mobile.settings.BookRequestPanel;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Base for the free-text request page built by BookRequestPanel.
 */
public abstract class TextPageBase extends BaseListScreen
{
	@Override
    protected BaseLayout createContentView()
    {
        return new BookRequestPanel(this).initLayout();
    }
	
	public void goBack()
	{
		dismiss();
	}
	
	public abstract void submitRequest(String name);
}

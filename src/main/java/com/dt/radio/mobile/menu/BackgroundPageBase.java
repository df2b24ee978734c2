/*
 * Abstract list screen that builds a BackgroundPickerPanel around itself; subclasses supply the
 * option count, the current selection, the value for each index and the action for choosing one.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.widget.BaseListScreen;
import com.dt.radio.mobile.settings.BackgroundPickerPanel;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class BackgroundPageBase extends BaseListScreen
{
	@Override
    protected BaseLayout createContentView()
    {
        return new BackgroundPickerPanel(this).initLayout();
    }

	public abstract int getOptionCount();

	public abstract int getSelectedIndex();

	public abstract int getOptionValue(int index);

	public abstract void setOption(int index);
}

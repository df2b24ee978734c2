package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.widget.BaseListScreen;
import com.dt.radio.mobile.settings.SettingsPanel;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Base for the settings page built by SettingsPanel: the Wi-Fi auto-download switch and the rows
 * that open about, book request and feedback.
 */
public abstract class SettingsPresenter extends BaseListScreen
{
	@Override
    protected BaseLayout createContentView()
    {
        return new SettingsPanel(this).initLayout();
    }

	/**
	 * Current state of the Wi-Fi auto-download switch; setAutoDownload stores a new one.
	 */
	public abstract boolean isAutoDownload();

	public abstract void setAutoDownload(boolean enabled);

	public abstract void openUpdateCheck();

	public abstract void openBookRequest();

	public abstract void openFeedback();
}

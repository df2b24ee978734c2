package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.settings.SleepTimerPanel;
import com.v.mobile.ui.FadePage;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Fade-in page with the sleep-timer panel; the value is in seconds.
 */
public abstract class CounterPageBase extends FadePage
{
	@Override
    protected BaseLayout createContentView()
    {
        return new SleepTimerPanel(this).initLayout();
    }
	
	public abstract int getValue();
	
	/**
	 * Called with the chosen number of seconds.
	 */
	public abstract void setValue(int seconds);
	
	public void goBack()
	{
		dismiss();
	}
}

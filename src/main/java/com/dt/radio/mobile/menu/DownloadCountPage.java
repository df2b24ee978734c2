package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.AppHolder;

/**
 * Sleep timer page; the value is in minutes.
 */
public class DownloadCountPage extends CounterPageBase
{
	@Override
	public int getValue()
	{
		// Cast to int, so any fraction of a minute is dropped.
		return (int)AppHolder.getSleepTimer().getDuration();
	}
	
	@Override
	public void setValue(int minute)
	{
		AppHolder.getSleepTimer().start(minute);
		// Closes straight after the value is set, so one pick applies and exits.
		dismiss();
	}
	
	@Override
	public boolean hidesPrevious()
	{
		// false keeps the page below visible under this fade-in page.
		return false;
	}
}

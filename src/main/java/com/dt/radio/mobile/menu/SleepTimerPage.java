/*
 * Reads the timer's duration narrowed to int, starts the timer with the chosen seconds, closes
 * itself, and reports that it does not hide the previous page.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.AppHolder;

/**
 * Sleep timer page; the value is in seconds.
 */
public class SleepTimerPage extends CounterPageBase
{
	@Override
	public int getValue()
	{
		return (int)AppHolder.getSleepTimer().getDuration();
	}
	
	@Override
	public void setValue(int seconds)
	{
		AppHolder.getSleepTimer().start(seconds);
		dismiss();
	}
	
	@Override
	public boolean hidesPrevious()
	{
		return false;
	}
}

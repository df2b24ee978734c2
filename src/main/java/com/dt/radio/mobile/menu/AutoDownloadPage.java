package com.dt.radio.mobile.menu;

import android.content.SharedPreferences;

import com.dt.radio.mobile.AppHolder;

/**
 * Settings page; the auto-download flag lives in the DtRadioMobileConfig preferences under
 * "auto_download".
 */
public class AutoDownloadPage extends SettingsPresenter
{	
	@Override
	public void setAutoDownload(boolean enabled)
	{
		SharedPreferences preferences = getActivity().getSharedPreferences("DtRadioMobileConfig", 0);
        // commit writes synchronously, so isAutoDownload sees the new value right away.
        preferences.edit().putBoolean("auto_download", enabled).commit();
	}
	
	@Override
	public int getViewId()
	{
		return AppHolder.bgImages[AppHolder.getBackgroundIndex()];
	}
	
	@Override
	public void openUpdateCheck()
	{
		pushScreen(new UpdateCheckPage());
	}
	
	@Override
	public void openBookRequest()
	{
		pushScreen(new BookRequestPage());
	}
	
	@Override
	public void openFeedback()
	{
		pushScreen(new FeedbackPage());
	}
	
	@Override
	public boolean isAutoDownload()
	{
		SharedPreferences preferences = getActivity().getSharedPreferences("DtRadioMobileConfig", 0);
        // Off by default until the user sets it.
        return preferences.getBoolean("auto_download", false);
	}
}

package com.dt.radio.mobile.menu;

import android.content.Intent;
import android.net.Uri;

import com.dt.radio.model.SettingsParams;

/**
 * Update prompt built from the server reply; the reply's getters are reused here for notes,
 * version, link and the forced flag.
 */
public class UpdateLinkPage extends UpdatePageBase
{
	private SettingsParams info;
	
	public UpdateLinkPage(SettingsParams info)
	{
		this.info = info;
	}
	
	@Override
	public void openUpdateLink()
	{
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		// The download link is opened in an external viewer through ACTION_VIEW.
		intent.setData(Uri.parse(info.getUrl()));
		getActivity().startActivity(intent);
	}
	
	@Override
	public boolean isDismissible()
	{
		return !isForced();
	}
	
	@Override
	public boolean onBackPressed()
	{
		// A type of "1" marks a forced update, so back is swallowed and the prompt cannot be left
		// this way.
		if(info.getType().equals("1"))//强制更新
			return true;
		else
			return super.onBackPressed();
	}

	@Override
	public String getNotes()
	{
		return info.getNotes();
	}

	@Override
	public String getVersion()
	{
		return info.getVersion();
	}

	@Override
	public void exitApp()
	{
		// Ends the whole process, not just this screen.
		System.exit(0);
	}

	@Override
	public boolean isForced()
	{
		return info.getType().equals("1");
	}	
}

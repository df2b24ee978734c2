/*
 * Ignores its result and pushes an UpdateLinkPage for the stored reply onto the page that started
 * the check, reached through the listener's owner.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.model.SettingsParams;
import com.v.mobile.ui.callback.Callback;

class UpdateOpenListener implements Callback
{
	final UpdateCheckListener owner;
	final SettingsParams info;
	
	UpdateOpenListener(UpdateCheckListener owner, SettingsParams info)
	{
		this.owner = owner;
		this.info = info;
	}

	@Override
	public void accept(Object result)
	{
		owner.owner.pushScreen(new UpdateLinkPage(info));
	}
}

/*
 * About page that opens the version notice, or sends an app-update request carrying version 1.6
 * with UpdateCheckListener handling the reply.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.model.SettingsParams;

public class UpdateCheckPage extends PageBase
{
	@Override
	public int getBackgroundId()
	{
		return AppHolder.bgImages[AppHolder.getBackgroundIndex()];
	}
	
	@Override
	public void openVersionInfo()
	{
		pushScreen(new UpdateScreen());
	}

	@Override
	public void checkForUpdate()
	{
		SettingsParams params = new SettingsParams();
    	params.setVersion("1.6");
    	AppHolder.getRequestService().appUpdate(params, 0, new UpdateCheckListener(this));
	}
}

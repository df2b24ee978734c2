/*
 * Sends the entered book name to the request service's suggest call as a version 1.6 request. The
 * name is prefixed with a label into the id field, and BookRequestListener shows the progress.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.model.UserParams;

public class BookRequestPage extends TextPageBase
{	
	@Override
	public int getBackgroundId()
	{
		return AppHolder.bgImages[AppHolder.getBackgroundIndex()];
	}
	
	@Override
	public void submitRequest(String name)
	{
		UserParams params = new UserParams();
    	params.setVersion("1.6");
    	params.setId("书籍：" + name);
    	AppHolder.getRequestService().suggest(params, 0, new BookRequestListener(this));
	}
}

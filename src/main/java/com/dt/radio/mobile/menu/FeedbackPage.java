/*
 * Joins the contact and the message text with a space into the id field of a version 1.6 request
 * and sends it through suggest; SubmitListener shows the progress.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.model.UserParams;

public class FeedbackPage extends FeedbackPageBase
{
	@Override
	public int getBackgroundId()
	{
		return AppHolder.bgImages[AppHolder.getBackgroundIndex()];
	}
	
	@Override
	public void submitFeedback(String content, String contact)
	{
		UserParams params = new UserParams();
    	params.setVersion("1.6");
    	params.setId(contact + " " + content);
    	AppHolder.getRequestService().suggest(params, 0, new SubmitListener(this));
	}
}

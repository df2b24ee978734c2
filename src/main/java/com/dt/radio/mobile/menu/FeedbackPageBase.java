package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.widget.BaseListScreen;
import com.dt.radio.mobile.settings.FeedbackPage;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Base for the feedback form; FeedbackPage passes the message text and contact field.
 */
public abstract class FeedbackPageBase extends BaseListScreen
{
	@Override
    protected BaseLayout createContentView()
    {
        return new FeedbackPage(this).initLayout();
    }

	public abstract void submitFeedback(String content, String contact);
	
	public void goBack()
	{
		dismiss();
	}
}

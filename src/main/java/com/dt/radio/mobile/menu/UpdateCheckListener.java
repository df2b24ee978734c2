/*
 * Listener for the update check. It shows a loading page on start and, on success, compares the
 * reply's version with 1.6. A match shows an up-to-date message; otherwise the loading page is
 * dismissed with a callback that opens the update prompt.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.widget.LoadingPage;
import com.dt.radio.model.SettingsParams;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class UpdateCheckListener implements TaskListener
{
	final UpdateCheckPage owner;
	
	UpdateCheckListener(UpdateCheckPage owner)
	{
		this.owner = owner;
	}
	
	private LoadingPage progress;
	
	@Override
	public void onStateChanged(TaskEvent event, int status, Task task)
	{
		if(event == TaskEvent.TASK_START)
    	{
			progress = new LoadingPage();
			owner.pushScreen(progress);    		
    	}
    	else if(event == TaskEvent.TASK_SUCCEED)
    	{	 	
    		SettingsParams info = (SettingsParams) task.getResult();
    		// the server reports the same version as the one sent in the request
    		if(info.getVersion().equals("1.6"))
    		{    			
    			progress.showFinish("亲，您当前是最新版本！");
    		}
    		else
    		{
    			// Registered before dismiss so that the loading page's result leads to
    			// UpdateOpenListener, which opens the update prompt for this reply.
    			progress.setResultListener(new UpdateOpenListener(this, info));
    			progress.dismiss();
    		}
    	}
    	else if(event == TaskEvent.TASK_FAIL)
    	{
    		// The error's stack trace is printed before the failure message is shown.
    		task.getError().printStackTrace();
    		progress.showFinish("检查更新失败！");
    	}
	}
}

/*
 * Task listener for the feedback submission. TASK_START creates and pushes a loading page, success
 * dismisses it and failure turns it into a failure message; other events are ignored.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.widget.LoadingPage;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class SubmitListener implements TaskListener
{
	final FeedbackPage owner;
	
	SubmitListener(FeedbackPage owner)
	{
		this.owner = owner;
	}

	/**
	 * Assigned only on TASK_START, which must come before the success and failure events.
	 */
	private LoadingPage progress;
	
	@Override
	public void onStateChanged(TaskEvent event, int code, Task task)
	{
		if(event == TaskEvent.TASK_START)
    	{
    		progress = new LoadingPage("正在提交");
    		owner.pushScreen(progress);    		
    	}
    	else if(event == TaskEvent.TASK_SUCCEED)
    	{
    		progress.dismiss();
    	}
    	else if(event == TaskEvent.TASK_FAIL)
    	{
    		progress.showFinish("提交失败");
    	}
	}
}

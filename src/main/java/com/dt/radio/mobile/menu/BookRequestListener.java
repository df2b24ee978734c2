/*
 * Task listener for a book-request submission. It pushes a loading page on start, dismisses it on
 * success and turns it into a failure message on failure.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.widget.LoadingPage;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

class BookRequestListener implements TaskListener
{
	final BookRequestPage owner;
	
	BookRequestListener(BookRequestPage owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Assigned only on TASK_START, and the success and failure branches use it, so the start event
	 * must come first.
	 */
	private LoadingPage progress;
	
	@Override
	public void onStateChanged(TaskEvent event, int status, Task task)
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

/*
 * Result callback for the main menu's exit dialog. A null result changes nothing; a non-null
 * result is cast to Integer, so any other type would throw.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.AppHolder;
import com.v.mobile.ui.callback.Callback;

class ExitDialogListener implements Callback
{
	final MainMenuPage owner;
	
	ExitDialogListener(MainMenuPage owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void accept(Object result)
	{
		if(result != null)
		{
			// 0: exit, anything else: keep running in the background
			if((Integer)result == 0)
			{					
    			AppHolder.getApplication().peekBottom().dismiss();
        	}
        	else
        	{
                // With true, moveTaskToBack moves the activity's task to the back whether or not
                // this activity is the task root.
                owner.getActivity().moveTaskToBack(true);  
        	}
		}
	}
}

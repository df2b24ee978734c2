/*
 * Timer task that, on each run while its SleepTimer is not stopped, lowers the owner's remaining
 * count by one; at zero or below it sets the count to zero and calls the owner's callback if one
 * is set.
 */
package com.dt.radio.mobile;

import android.util.Log;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {

	final SleepTimer owner;
	public CountdownTask(SleepTimer owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (owner.stopped) return;
		
		owner.remaining--;
		
		Log.i( "Timer", "Delay:" + owner.remaining );
		
		if ( owner.remaining <= 0 ) {
			owner.setRemaining(0);
			
			if ( owner.callback != null ) {
				owner.callback.onTimeout();
			}
		}
	}
}

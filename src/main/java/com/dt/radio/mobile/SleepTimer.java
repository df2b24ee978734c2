/*
 * Counts down on a java.util.Timer that runs a CountdownTask, which is given this instance, every
 * second, and holds the callback that AppHolder sets. start replaces any running countdown and
 * stop cancels it.
 */
package com.dt.radio.mobile;

import java.util.Timer;
import java.util.TimerTask;

public class SleepTimer {

	TimeoutListener callback;
	boolean stopped;
	private TimerTask task;
	private Timer timer;
	private long duration;
	long remaining;

	public SleepTimer() {
		stopped = true;
	}

	final void setRemaining(long remaining) {
		if ((remaining <= 0) && (timer != null) || task != null) {
			remaining = 0;
			stop();
		}

		this.remaining = remaining;
	}

	public long getDuration() {
		return duration;
	}

	public void start(int duration) {
		if ((timer != null) || (task != null)) {
			stop();
		}

		setDuration(duration);

		// A duration of zero or less schedules nothing.
		if (duration > 0) {
			task = new CountdownTask(this);
			// A cancelled Timer or TimerTask cannot be scheduled again, so each start makes new
			// ones.
			timer = new Timer();

			stopped = false;

			// The first tick comes after one second, then one every second.
			timer.schedule(task, 1000, 1000);
		}
	}

	public void setDuration(long duration) {
		this.duration = duration;

		setRemaining(duration);
	}

	public void setCallback(TimeoutListener callback) {
		this.callback = callback;
	}

	public void stop() {
		stopped = true;

		cancelTimers();
	}

	public void cancelTimers() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		if (task != null) {
			task.cancel();
			task = null;
		}
	}

}

package com.stats.agent;

import android.app.Activity;

/**
 * Plain stand-in for the analytics service's activity tracker (stubs/): it records nothing and
 * sends nothing.
 */
public class ActivityLifecycleTracker {

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}
}

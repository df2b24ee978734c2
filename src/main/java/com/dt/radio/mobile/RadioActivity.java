/*
 * Activity that reports each pause and resume to ActivityLifecycleTracker after the superclass
 * handler has run; everything else comes from VNativeActivity.
 */
package com.dt.radio.mobile;

import com.stats.agent.ActivityLifecycleTracker;
import com.v.mobile.ui.VNativeActivity;

public class RadioActivity extends VNativeActivity {

	@Override
	protected void onPause() {
        super.onPause();
        ActivityLifecycleTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
        ActivityLifecycleTracker.onResume(this);
	}
}

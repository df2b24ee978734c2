/*
 * Callback with a single no-argument method, onTimeout, returning nothing.
 */
package com.dt.radio.mobile;

public interface TimeoutListener {
	void onTimeout();
}

package com.dt.net;

import android.net.NetworkInfo;

/**
 * Told by NetworkMonitor about every connectivity broadcast and about each change of network type.
 */
public interface NetworkStateListener {
	/**
	 * State is DISCONNECTED when there is no active network.
	 */
	void onStateChanged(NetworkType type, NetworkInfo.State state);

	/**
	 * oldType and newType always differ.
	 */
	void onTypeChanged(NetworkType oldType, NetworkType newType);
}

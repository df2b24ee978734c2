package com.dt.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches CONNECTIVITY_ACTION broadcasts and reports the active network's type to its listener.
 * The type is read once in start(), so isWifi() is right before the first broadcast arrives.
 */
public class NetworkMonitor extends BroadcastReceiver {
	private final Context context;
	private final ConnectivityManager manager;
	private NetworkStateListener listener;
	private NetworkType type;

	public NetworkMonitor(Context context) {
		// The application context outlives the activity that creates the monitor.
		this.context = context.getApplicationContext();
		manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public void start() {
		// Read before registering, so the first broadcast is compared against the real current
		// type rather than null.
		type = typeOf(manager.getActiveNetworkInfo());
		context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public void setListener(NetworkStateListener listener) {
		this.listener = listener;
	}

	public boolean isWifi() {
		return type == NetworkType.WIFI;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NetworkInfo info = manager.getActiveNetworkInfo();
		NetworkType newType = typeOf(info);

		// Sent on every broadcast, even when the type is unchanged. The listener must be set
		// before start.
		listener.onStateChanged(newType, info == null ? NetworkInfo.State.DISCONNECTED : info.getState());
		if (newType != type) {
			// Kept so the listener gets both the type it leaves and the one it enters.
			NetworkType oldType = type;
			type = newType;
			listener.onTypeChanged(oldType, newType);
		}
	}

	// Any connected network other than wifi counts as MOBILE.
	private static NetworkType typeOf(NetworkInfo info) {
		// A network that is still connecting also counts as NOT_WORK.
		if (info == null || !info.isConnected()) {
			return NetworkType.NOT_WORK;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.MOBILE;
	}
}

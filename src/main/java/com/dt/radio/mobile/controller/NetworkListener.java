/*
 * Reacts to connection type changes reported by the NetworkMonitor that MainController starts for
 * auto-download. Losing the network shows a toast and stops every download. Mobile and other types
 * leave downloads running, and state changes are ignored.
 */
package com.dt.radio.mobile.controller;

import android.net.NetworkInfo;
import android.widget.Toast;

import com.dt.net.NetworkStateListener;
import com.dt.net.NetworkType;
import com.dt.radio.mobile.AppHolder;

class NetworkListener implements NetworkStateListener {
	final MainController owner;

	NetworkListener(MainController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onStateChanged(NetworkType connectionType, NetworkInfo.State state) {
		
	}

	@Override
	public void onTypeChanged(NetworkType oldConnectionType, NetworkType newConnectionType) {
		if (newConnectionType == NetworkType.MOBILE) {
			// downloads keep running on mobile data
		} else if (newConnectionType == NetworkType.NOT_WORK) {
			Toast.makeText(owner.getActivity(), "\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u81ea\u52a8\u505c\u6b62\u4e0b\u8f7d", Toast.LENGTH_SHORT).show();
			AppHolder.getDownloader().stopAll();
		}

	}

}

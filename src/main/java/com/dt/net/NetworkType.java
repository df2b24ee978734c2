package com.dt.net;

/**
 * Kind of the active network connection; NOT_WORK means no connected network.
 */
public enum NetworkType {
	/**
	 * MOBILE covers every connected network that is not wifi.
	 */
	WIFI, MOBILE, NOT_WORK
}

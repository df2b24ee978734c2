/*
 * Two public, non-final static int values named for progress views.
 */
package com.dt.radio.mobile;

public final class ViewIds {
	
	public static int downloadProgress = 2131034112;
	
	public static int soundProgress = 2131034113;
	
}

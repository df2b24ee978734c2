/*
 * Holds one public, non-final static int named app_name.
 */
package com.dt.radio.mobile;

public final class StringIds {

	public static int app_name = 2130968576;
	
}

/*
 * Three public, non-final static int values named for layouts.
 */
package com.dt.radio.mobile;

public final class LayoutIds {
	
	public static int download_progressbar = 2130903040;
	
	public static int main = 2130903041;
	
	public static int seekbar = 2130903042;
}

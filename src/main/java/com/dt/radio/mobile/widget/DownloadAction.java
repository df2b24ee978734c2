/*
 * Enumeration of three actions: PAUSE, DOWNLOAD and CLEAR.
 */
package com.dt.radio.mobile.widget;

public enum DownloadAction {
	PAUSE,
	DOWNLOAD,
	CLEAR;
}

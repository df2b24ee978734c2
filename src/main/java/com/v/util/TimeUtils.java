/*
 * Holds fixed date-time patterns as shared formatters and returns the current wall-clock time in
 * milliseconds.
 */
package com.v.util;

import java.text.SimpleDateFormat;

public class TimeUtils {

	/**
	 * Each SimpleDateFormat is built once, with the default locale and time zone, when the class
	 * loads.
	 */
	private static final SimpleDateFormat timestampFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss:SSS");

	private static final SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat(
			"MM-dd HH:mm");

	private static final SimpleDateFormat compactDateFormat = new SimpleDateFormat(
			"yyyyMMdd");
	
	private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat(
			"yy-MM-dd");
	
	private static final SimpleDateFormat timeOfDayFormat = new SimpleDateFormat(
			"HH:mm:ss");
	
	public static long currentMillis(){
		return System.currentTimeMillis();
	}
	
}

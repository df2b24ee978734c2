/*
 * isEmpty counts both null and the zero-length string as empty, while a string of spaces is not.
 */
package com.v.util;

public class StringUtils {

	public static boolean isEmpty(String v){
		return v!=null?v.equals(""):true;
	}
	
}

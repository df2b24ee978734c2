/*
 * Turns a byte count into text in K, or in M from 1024 * 1024 up, cutting rather than rounding to
 * at most two decimals.
 */
package com.dt.radio.mobile.widget;

public class FileSizeFormatter {

	public static String formatSize(long byteSize) {
		String sizeStr = "";

		if (byteSize == 0) {
			sizeStr = "0K";
		} else {
			double size;
			String unit;

			if (byteSize >= 1024 * 1024) {
				unit = "M";
				size = (double) byteSize / (1024 * 1024);
			} else {
				unit = "K";
				size = (double) byteSize / 1024;
			}

			String val = String.valueOf(size);
			int dot = val.indexOf('.');
			if (dot == -1) {
				sizeStr = val;
			} else {
				int end;

				// 1536 bytes gives 1.5, shorter than dot + 3, so 1.5K; 1600 gives 1.5625, cut to
				// 1.56K.
				if (dot + 3 > val.length()) {
					end = val.length();
				} else {
					end = dot + 3;
				}

				sizeStr = val.substring(0, end);
			}
			sizeStr += unit;
		}
		return sizeStr;
	}
}

/*
 * Static screen-size and density helpers that read a context's display metrics once and cache each
 * value in a static field for the rest of the process. A value of -1 marks a field not yet read;
 * after that, calls ignore their context and return the cached value. The dip conversions and the
 * ScreenMetrics snapshot all use the cached density.
 */
package com.v.mobile.ui.widget;

import android.content.Context;
import android.view.View;

public class ScreenUtils {

	private static float density = -1;
	private static float scaledDensity = -1;
	private static int screenWidth = -1;
	private static int screenHeight = -1;
	private static int screenWidthDip = -1;
	private static int screenHeightDip = -1;
	private static ScreenMetrics metrics = null;

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel for positive input: 3 dip at
		// density 1.5 is 4.5, plus 0.5 gives 5 px.
		return (int) (dp * getDensity(context) + 0.5f);
	}

	public static ScreenMetrics getMetrics(Context context) {
		// Built once from the cached getters; every later call returns the same instance.
		if (metrics == null) {
			metrics = new ScreenMetrics(getDensity(context),
					getScaledDensity(context), getScreenWidth(context),
					getScreenHeight(context), getScreenWidthDip(context),
					getScreenHeightDip(context));
		}
		return metrics;
	}

	public static void setPaddingDip(View view, float left, float top, float right, float bottom) {
	    Context context = view.getContext();
	    view.setPadding(dpToPx(context, left), dpToPx(context, top), dpToPx(context, right), dpToPx(context, bottom));
    }
	
	public static float getDensity(Context context) {
		if (density == -1) {
			density = context.getResources().getDisplayMetrics().density;
		}
		return density;
	}

	public static int pxToDip(Context context, float px) {
		// 1080 px at density 2.75 is 392.7; adding 0.5 and truncating gives 393 dip.
		return (int) (px / getDensity(context) + 0.5f);
	}

	public static float getScaledDensity(Context context) {
		if (scaledDensity == -1) {
			scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		}
		return scaledDensity;
	}

	public static int getScreenWidth(Context context) {
		if (screenWidth == -1) {
			screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		}
		return screenWidth;
	}

	public static int getScreenWidthDip(Context context) {
		if (screenWidthDip == -1) {
			screenWidthDip = pxToDip(
					context,
					context.getResources().getDisplayMetrics().widthPixels);
		}
		return screenWidthDip;
	}

	public static int getScreenHeight(Context context) {
		if (screenHeight == -1) {
			screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		}
		return screenHeight;
	}

	public static int getScreenHeightDip(Context context) {
		if (screenHeightDip == -1) {
			screenHeightDip = pxToDip(
					context,
					context.getResources().getDisplayMetrics().heightPixels);
		}
		return screenHeightDip;
	}

}

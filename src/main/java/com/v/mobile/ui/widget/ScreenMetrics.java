package com.v.mobile.ui.widget;

/**
 * Display metrics read once by ScreenUtils.getMetrics; the values never change.
 */
public class ScreenMetrics {

	private final float density;
	private final float scaledDensity;
	/**
	 * getWidth and getScreenWidth return this same field, as do getHeight and getScreenHeight.
	 */
	private final int screenWidth;
	private final int screenHeight;
	/**
	 * Dip sizes are stored as given, never derived here from the pixel sizes and density.
	 */
	private final int screenWidthDip;
	private final int screenHeightDip;

	/**
	 * Pixel sizes come before dip sizes; all four are ints, so a swapped pair still compiles.
	 */
	public ScreenMetrics(float density, float scaledDensity, int screenWidth, int screenHeight,
			int screenWidthDip, int screenHeightDip) {
		this.density = density;
		this.scaledDensity = scaledDensity;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.screenWidthDip = screenWidthDip;
		this.screenHeightDip = screenHeightDip;
	}

	public float getDensity() {
		return density;
	}

	public float getScaledDensity() {
		return scaledDensity;
	}

	/** Width in pixels, the same as getScreenWidth. */
	public int getWidth() {
		return screenWidth;
	}

	/** Height in pixels, the same as getScreenHeight. */
	public int getHeight() {
		return screenHeight;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public int getScreenWidthDip() {
		return screenWidthDip;
	}

	public int getScreenHeightDip() {
		return screenHeightDip;
	}
}

package com.android.app.lib.utils;

import com.android.app.lib.MLibApp;

/**
 * Screen density, set once by MLibApp.onCreate, and conversions from dip.
 */
public class DPIUtil {

	/**
	 * 1.0 until setDensity runs, so earlier conversions leave dip values unchanged.
	 */
	private static float density = 1.0f;

	public static void setDensity(float d) {
		density = d;
	}

	public static int dip2px(float dipValue) {
		// Rounds to the nearest pixel: 10.3 dip at density 1.5 is 15.45, plus 0.5 gives 15.
		return (int) (dipValue * density + 0.5f);
	}

	/** Screen width in pixels. */
	public static int getWidth() {
		return MLibApp.getInstance().getResources().getDisplayMetrics().widthPixels;
	}
}

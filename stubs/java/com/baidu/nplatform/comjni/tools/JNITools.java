/* Stand-in for the map platform's native coordinate tools (com.baidu.nplatform.comjni.tools.JNITools):
 * longitude and latitude in degrees to spherical Mercator metres, keys "MCx" and "MCy". */
package com.baidu.nplatform.comjni.tools;

import android.os.Bundle;

public class JNITools {
	private static final double EARTH_RADIUS = 6378137.0D;

	/**
	 * Baidu's native conversion gives other values.
	 */
	public static Bundle LL2MC(double longitude, double latitude) {
		Bundle b = new Bundle();
		b.putInt("MCx", (int) Math.round(Math.toRadians(longitude) * EARTH_RADIUS));
		b.putInt("MCy", (int) Math.round(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) * EARTH_RADIUS));
		return b;
	}
}

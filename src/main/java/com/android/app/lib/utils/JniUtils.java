package com.android.app.lib.utils;

/**
 * A call into the native library that BitmapkitUtils loads; without it the call throws, and
 * MLibApp.networkSetting's catch marks the library as failed.
 */
public class JniUtils {

	/**
	 * Bound by name to the native library; there is no Java body.
	 */
	public static native String getSHN();
}

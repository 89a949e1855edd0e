package com.android.app.lib.utils;

import android.util.Log;

/**
 * Loads the app's native bitmap library. The library is not shipped here, so loading fails and
 * isLoadLibFailed is set.
 */
public class BitmapkitUtils {

	public boolean isLoadLibFailed = false;

	public void loadNativeLibrary() {
		try {
			System.loadLibrary("bitmapkit");
		} catch (Throwable e) {
			isLoadLibFailed = true;
			Log.d("BitmapkitUtils", "loadNativeLibrary() -->> " + e.getMessage());
		}
	}
}

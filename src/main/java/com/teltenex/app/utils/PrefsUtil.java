/*
 * Reads and writes strings in the app's default shared preferences; a missing key reads as "", and
 * commit() writes synchronously on the calling thread.
 */
package com.teltenex.app.utils;

import android.preference.PreferenceManager;

import com.teltenex.MApp;

public class PrefsUtil {
	public static String getString2(String key) {
		return PreferenceManager.getDefaultSharedPreferences(
				MApp.getInstance2()).getString(key, "");
	}

	public static void putString2(String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(MApp.getInstance2())
				.edit().putString(key, value).commit();
	}

}

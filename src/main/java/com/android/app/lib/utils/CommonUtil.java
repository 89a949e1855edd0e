package com.android.app.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.android.app.lib.MLibApp;

/**
 * The app's stored settings, the time stamps of reports and the version of the installed app.
 */
public class CommonUtil {

	/** Now, in microseconds, as the reports stamp their events. */
	public static String getCurrentMicrosecond() {
		// Millisecond clock times 1000, so the last three digits are always 0; 1500 ms gives
		// "1500000".
		return String.valueOf(System.currentTimeMillis() * 1000);
	}

	/** versionCode of the installed package as text, or "" when it can't be read. */
	public static String getSoftwareVersionCode(Context context) {
		try {
			// The app's own package, looked up with no extra flags.
			return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The app's default preferences, the same store the app's PrefsUtil uses. */
	public static SharedPreferences getJdSharedPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(MLibApp.getInstance());
	}

	public static int getIntFromPreference(String key, int defValue) {
		return getJdSharedPreferences().getInt(key, defValue);
	}

	public static boolean getBooleanFromPreference(String key, boolean defValue) {
		return getJdSharedPreferences().getBoolean(key, defValue);
	}

	public static String getStringFromPreference(String key, String defValue) {
		return getJdSharedPreferences().getString(key, defValue);
	}

	public static void putIntToPreference(String key, int value) {
		// Each put commits at once and blocks until written, so a caller on the main thread waits
		// for the disk.
		getJdSharedPreferences().edit().putInt(key, value).commit();
	}

	public static void putBooleanToPreference(String key, boolean value) {
		getJdSharedPreferences().edit().putBoolean(key, value).commit();
	}

	public static void putStringToPreference(String key, String value) {
		getJdSharedPreferences().edit().putString(key, value).commit();
	}

	public static void putLongToPreference(String key, long value) {
		getJdSharedPreferences().edit().putLong(key, value).commit();
	}

	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		// Keeps the bitmap's own size; the circle's diameter is its shorter side.
		return ImageUtil.toRoundBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
	}
}

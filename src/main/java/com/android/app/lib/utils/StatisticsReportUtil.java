package com.android.app.lib.utils;

import android.content.Context;
import android.os.Build;

import com.android.app.lib.MLibApp;

import java.util.UUID;

/**
 * What the app tells about itself in reports: the device's id, the app's version and the device.
 */
public class StatisticsReportUtil {

	private static final String UUID_KEY = "device_uuid";

	/** An id made on the first call and kept in the preferences. */
	public static synchronized String readDeviceUUID() {
		// synchronized keeps two first calls from making and saving two different ids.
		String uuid = CommonUtil.getStringFromPreference(UUID_KEY, "");
		// An empty stored value counts as none, so a new id is made and saved.
		if (uuid.length() == 0) {
			uuid = UUID.randomUUID().toString();
			CommonUtil.putStringToPreference(UUID_KEY, uuid);
		}
		return uuid;
	}

	/** versionName of the installed package, or "" when it can't be read. */
	public static String getSoftwareVersionName() {
		Context context = MLibApp.getInstance();
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The app's version and the device, with the device's id when withUuid is true. */
	public static String getReportString(boolean withUuid) {
		StringBuilder sb = new StringBuilder();
		// Pairs are joined with & in this order, and uuid comes last only when withUuid is true.
		sb.append("version=").append(getSoftwareVersionName());
		sb.append("&model=").append(Build.MODEL);
		sb.append("&os=").append(Build.VERSION.RELEASE);
		if (withUuid) {
			sb.append("&uuid=").append(readDeviceUUID());
		}
		return sb.toString();
	}
}

package com.android.app.lib.utils;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.android.app.lib.MLibApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * The downloaded update: its progress, its install, and the facts of its download for the report.
 */
public class ApplicationUpgradeHelper {

	private static final String TAG = "ApplicationUpgradeHelper";

	/** The percent UpdateService saved when the download stopped. */
	public static int downLoadPercent() {
		return CommonUtil.getIntFromPreference("app_update_percent", 0);
	}

	public static void putUpApkSize(Integer size) {
		// -1 marks an unknown size; the reports read the same -1 when nothing is stored.
		CommonUtil.putIntToPreference("up_apk_size", size == null ? -1 : size);
	}

	public static void putUpClickTime(String time) {
		CommonUtil.putStringToPreference("up_click_time", time);
	}

	public static void putUpInstallTime(String time) {
		CommonUtil.putStringToPreference("up_install_time", time);
	}

	public static void putUpUrl(String url) {
		CommonUtil.putStringToPreference("up_url", url);
	}

	/** Hex md5 of the file's bytes, or null when it can't be read. */
	public static String getFileMD5(File file) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			InputStream in = new FileInputStream(file);
			try {
				// Reads in 8 KB pieces, so a large package is never held in memory whole.
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					digest.update(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : digest.digest()) {
				// Two lower-case hex digits per byte, so the 16 digest bytes give 32 characters; &
				// 0xff keeps a negative byte from printing as ffffff..
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Opens the system installer on the package; false when there is no such file or no installer. */
	public static boolean installApk(String path) {
		File file = new File(path);
		if (!file.isFile()) {
			return false;
		}
		try {
			// The installer runs as another app and has to read the file, hence read for all.
			FileService.chModFile("644", file);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			// Started from the application context, which has no task of its own, so NEW_TASK is
			// needed.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			MLibApp.getInstance().startActivity(intent);
			return true;
		} catch (Exception e) {
			Log.d(TAG, "installApk() -->> " + e.getMessage());
			return false;
		}
	}

	public static void reportInstallEvent() {
		// Install report: the stored URL, start time, size and install time, with an empty fail
		// time.
		ExceptionReporter.reportApplicationUpgradeEvent(CommonUtil.getStringFromPreference("up_url", ""),
				CommonUtil.getStringFromPreference("up_click_time", ""), "",
				String.valueOf(CommonUtil.getIntFromPreference("up_apk_size", -1)),
				CommonUtil.getStringFromPreference("up_install_time", ""));
	}

	public static void reportCancelEvent() {
		// Cancel report: the fail time is now and the end time is "0".
		ExceptionReporter.reportApplicationUpgradeEvent(CommonUtil.getStringFromPreference("up_url", ""),
				CommonUtil.getStringFromPreference("up_click_time", ""), CommonUtil.getCurrentMicrosecond(),
				String.valueOf(CommonUtil.getIntFromPreference("up_apk_size", -1)), "0");
	}

	/** Reports go to the log (see ExceptionReporter), so there is no upload service to stop. */
	public static void shutdownUploadService() {
	}
}

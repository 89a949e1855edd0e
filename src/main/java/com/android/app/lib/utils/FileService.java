package com.android.app.lib.utils;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.android.app.lib.MLibApp;
import com.android.app.lib.db.CacheFileTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's directories in internal storage and the clearing of its caches.
 */
public class FileService {

	private static final String TAG = "FileService";

	/** Local answers kept by requests, checked against CacheFileTable. */
	public static final String CACHE_DIR = "/cache";
	/** Images kept by requests. */
	public static final String IMAGE_DIR = "/image";
	private static final String SHARE_DIR = "/share";

	public static long getAvailableInternalMemorySize() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		// Both factors are long, so the product cannot overflow: 1,000,000 blocks of 4096 bytes is
		// 4,096,000,000, above the int range.
		return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
	}

	/** The directory path under the app's files; made when create is true. */
	public static File getInternalDirectory(String path, boolean create) {
		File dir = new File(MLibApp.getInstance().getFilesDir(), path);
		// The path is answered whether or not mkdirs succeeds.
		if (create && !dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/** Sets the file's mode, e.g. "644" so the installer can read a downloaded package. */
	public static void chModFile(String mode, File file) {
		try {
			// waitFor blocks until chmod ends, so the mode is set before the caller goes on; a
			// failure is only logged.
			Runtime.getRuntime().exec(new String[] { "chmod", mode, file.getAbsolutePath() }).waitFor();
		} catch (Exception e) {
			Log.d(TAG, "chModFile() -->> " + e.getMessage());
		}
	}

	/** Copies an image to the share directory and answers its path, or null on failure. */
	public static String saveShareImage(File file) {
		File target = new File(getInternalDirectory(SHARE_DIR, true), file.getName());
		try {
			InputStream in = new FileInputStream(file);
			OutputStream out = new FileOutputStream(target);
			// Both streams are closed whether or not the copy completes.
			try {
				AssetsCacheUtils.copyStream(in, out);
			} finally {
				in.close();
				out.close();
			}
			return target.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Deletes the local answers whose time is out. */
	public static void clearCacheFiles() {
		// With create false a missing directory makes listFiles answer null, which is skipped.
		File[] files = getInternalDirectory(CACHE_DIR, false).listFiles();
		if (files != null) {
			for (File f : files) {
				// Whether a file is out of date is for CacheFileTable to say; no business id is
				// set.
				if (CacheFileTable.isExpired(new CacheFile(f))) {
					f.delete();
				}
			}
		}
	}

	public static void clearInternalCacheImages() {
		File[] files = getInternalDirectory(IMAGE_DIR, false).listFiles();
		if (files != null) {
			for (File f : files) {
				// Every image is deleted, whatever its age.
				f.delete();
			}
		}
	}
}

package com.android.app.lib.utils;

/**
 * Fixed texts the library shows.
 */
public class StringUtil {

	/** Shown under the loading progress bar. */
	public static String net_loading = "正在加载...";

	/** The button that closes an information dialog. */
	public static String know = "知道了";
}

package com.android.app.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.android.app.lib.MLibApp;

/**
 * The kind of network the device is on, and its proxy.
 */
public class NetUtils {

	/** Whether requests go through the network's proxy; a failed attempt switches it. */
	public static boolean isProxy = false;

	/** "wifi", "2g", "3g", "4g", or "none" without a connection. */
	public static String getNetworkType() {
		NetworkInfo info = getActiveNetworkInfo();
		// A known network that is not connected also reads as "none".
		if (info == null || !info.isConnected()) {
			return "none";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		// Any subtype not listed below, unknown ones included, counts as "3g".
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return "2g";
		// LTE is the only subtype that gives "4g".
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "4g";
		default:
			return "3g";
		}
	}

	public static boolean isWifi() {
		return "wifi".equals(getNetworkType());
	}

	public static boolean is3GOr2GNetwork() {
		String type = getNetworkType();
		// "none", "wifi" and "4g" all give false.
		return "2g".equals(type) || "3g".equals(type);
	}

	/**
	 * A new NetType on each call; it holds no state and reads the system properties each time.
	 */
	public static NetType getNetType() {
		return new NetType();
	}

	private static NetworkInfo getActiveNetworkInfo() {
		ConnectivityManager cm = (ConnectivityManager) MLibApp.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service reads as no network.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	/**
	 * The proxy of the current network, from the system's proxy settings; null when it has none.
	 */
	public static class NetType {

		public String getProxyHost() {
			// Read on every call, so a changed system property shows at once.
			return System.getProperty("http.proxyHost");
		}

		public Integer getProxyPort() {
			String port = System.getProperty("http.proxyPort");
			try {
				// A missing or non-numeric port gives null instead of throwing.
				return port == null ? null : Integer.valueOf(port);
			} catch (NumberFormatException e) {
				return null;
			}
		}
	}
}

package com.android.app.lib.utils;

import android.util.Log;

import com.android.app.lib.http.HttpRequest;
import com.android.app.lib.http.HttpResponse;

/**
 * Reports failed requests, failed logins and the steps of an upgrade. There is no report service
 * here, so a report is written to the log.
 */
public class ExceptionReporter {

	private static final String TAG = "ExceptionReporter";

	/**
	 * May be null; the reports then log null for function and body.
	 */
	private HttpRequest httpSetting;

	public ExceptionReporter() {
	}

	public ExceptionReporter(HttpRequest httpSetting) {
		this.httpSetting = httpSetting;
	}

	public void attachHttpSetting(HttpRequest httpSetting) {
		this.httpSetting = httpSetting;
	}

	/** A request whose answer held no usable JSON. */
	public void reportHttpBusinessException(HttpResponse response) {
		// A null response logs the answer as null.
		Log.d(TAG, "business error: function " + getFunctionId() + " body " + getBody() + " answer "
				+ (response == null ? null : response.getResponseString()));
	}

	public void reportLoginException(int errorId, int errorType, String errorMsg, JSONObjectProxy json) {
		Log.d(TAG, "login error: function " + getFunctionId() + " id " + errorId + " type " + errorType + " msg "
				+ errorMsg + " answer " + json);
	}

	/**
	 * Times come as text from the callers: microsecond stamps, "" or "0".
	 */
	public static void reportApplicationUpgradeEvent(String url, String startTime, String failTime, String size,
			String endTime) {
		Log.d(TAG, "upgrade: url " + url + " start " + startTime + " fail " + failTime + " size " + size + " end "
				+ endTime);
	}

	private String getFunctionId() {
		return httpSetting == null ? null : httpSetting.getFunctionId();
	}

	private String getBody() {
		// The body with the pay password removed, so the password does not reach the log.
		return httpSetting == null ? null : httpSetting.getSanitizedBody();
	}
}

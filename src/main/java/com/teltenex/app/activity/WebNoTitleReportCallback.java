/*
 * Handles the response to a report request from the untitled web activity by reading its code
 * field and writing one debug log line.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class WebNoTitleReportCallback extends BaseJsonRequest {
	final WebViewNoTitleActivity activity;

	WebNoTitleReportCallback(final WebViewNoTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(final JSONObjectProxy responseObj) {
		final String code = responseObj.optString("code");
		// A code of "0" posts the failed line through the main-thread helper, and any other code
		// logs the success line directly.
		if ("0".equals(code)) {
			WebViewNoTitleActivity.postToMainThread(new WebNoTitleReportFailedRunnable(this));
		} else {
			activity.log("rollPg_advicePv$value$report sucessed");
		}
	}
}

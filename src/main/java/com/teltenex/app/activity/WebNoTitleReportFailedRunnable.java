/*
 * Runnable posted from the report callback that writes the report-failed line through the
 * callback's activity log.
 */
package com.teltenex.app.activity;

class WebNoTitleReportFailedRunnable implements Runnable {
	final WebNoTitleReportCallback handler;

	WebNoTitleReportFailedRunnable(final WebNoTitleReportCallback handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.log("rollPg_advicePv$value$report failed");
	}
}

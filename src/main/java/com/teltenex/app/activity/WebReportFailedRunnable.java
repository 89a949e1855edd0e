/*
 * Runnable posted from the web report callback that writes the report-failed line through its
 * activity's log.
 */
package com.teltenex.app.activity;

class WebReportFailedRunnable implements Runnable {
	final WebReportCallback handler;

	WebReportFailedRunnable(final WebReportCallback handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.log("rollPg_advicePv$value$report failed");
	}
}

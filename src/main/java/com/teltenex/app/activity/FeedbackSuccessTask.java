/*
 * Confirms a successful feedback submission with a toast and closes the feedback activity.
 */
package com.teltenex.app.activity;

class FeedbackSuccessTask implements Runnable {
	FeedbackSuccessTask(FeedbackCallback parent) {
		this.parent = parent;
	}

	final FeedbackCallback parent;

	@Override
	public void run() {
		parent.parent.activity.showToastOnMain("提交成功");
		parent.parent.activity.finish();
	}

}

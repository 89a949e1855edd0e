/*
 * Shows the activity's bound dialog when the user-info update returns error code 202.
 */
package com.teltenex.app.activity;

class ReloginTask implements Runnable {
	ReloginTask(UpdateUserInfoCallback parent) {
		this.parent = parent;
	}

	final UpdateUserInfoCallback parent;

	@Override
	public void run() {
		parent.parent.activity.showBoundDialog();
	}
}

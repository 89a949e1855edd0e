/*
 * Dialog click listener that finishes OrderPayActivty for any button, ignoring the dialog and
 * which arguments.
 */
package com.teltenex.app.activity;

import android.content.DialogInterface;

class OrderPayFinishListener implements DialogInterface.OnClickListener {
	final OrderPayActivty activity;

	OrderPayFinishListener(OrderPayActivty activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}

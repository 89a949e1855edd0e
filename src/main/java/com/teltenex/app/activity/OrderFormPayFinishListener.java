/*
 * Dialog button listener that finishes OrderFormPayActivity for any button, ignoring both the
 * dialog and which.
 */
package com.teltenex.app.activity;

import android.content.DialogInterface;

class OrderFormPayFinishListener implements DialogInterface.OnClickListener {
	final OrderFormPayActivity activity;

	OrderFormPayFinishListener(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}

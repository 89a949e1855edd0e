/*
 * No button of OrderFormPayDispatchRunnable's insufficient-balance prompt; it only dismisses
 * tipDialog, so no payment starts.
 */
package com.teltenex.app.activity;

import android.view.View;

class PurseInsufficientCancelListener implements View.OnClickListener {
	final OrderFormPayDispatchRunnable dispatcher;

	PurseInsufficientCancelListener(OrderFormPayDispatchRunnable dispatcher) {
		this.dispatcher = dispatcher;
	}

	public void onClick(View v) {
		dispatcher.activity.tipDialog.dismiss();
	}
}

/*
 * No button of OrderPayDispatchRunnable's insufficient-balance prompt: it only dismisses
 * tipDialog, so no payment starts.
 */
package com.teltenex.app.activity;

import android.view.View;

class OrderPayPurseCancelListener implements View.OnClickListener {
	final OrderPayDispatchRunnable dispatcher;

	OrderPayPurseCancelListener(OrderPayDispatchRunnable dispatcher) {
		this.dispatcher = dispatcher;
	}

	public void onClick(View v) {
		dispatcher.activity.tipDialog.dismiss();
	}
}

/*
 * Yes button of OrderPayDispatchRunnable's insufficient-balance prompt: it dismisses tipDialog and
 * opens MyPurseRechargeActivity. OrderPayActivty is not finished and stays beneath it.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class OrderPayPurseRechargeListener implements View.OnClickListener {
	final OrderPayDispatchRunnable dispatcher;

	OrderPayPurseRechargeListener(OrderPayDispatchRunnable dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public void onClick(View v) {
		dispatcher.activity.tipDialog.dismiss();
		Intent intent = new Intent(dispatcher.activity,
				MyPurseRechargeActivity.class);
		dispatcher.activity.startActivity(intent);
	}
}

/*
 * Yes button of OrderFormPayDispatchRunnable's insufficient-balance prompt: it dismisses
 * tipDialog, then opens MyPurseRechargeActivity while OrderFormPayActivity stays open underneath.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class PurseInsufficientRechargeListener implements View.OnClickListener {
	final OrderFormPayDispatchRunnable dispatcher;

	PurseInsufficientRechargeListener(OrderFormPayDispatchRunnable dispatcher) {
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

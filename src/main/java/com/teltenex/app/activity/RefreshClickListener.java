/*
 * Click listener whose only action is calling submitOrder on SfOrderDetailActivity, with no checks
 * of its own.
 */
package com.teltenex.app.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final SfOrderDetailActivity activity;

	RefreshClickListener(SfOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.submitOrder();
	}
}

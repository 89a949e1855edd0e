/*
 * Click listener that only dismisses OrderPayActivty's exitDialog and changes nothing else.
 */
package com.teltenex.app.activity;

import android.view.View;

class OrderPayDismissClickListener implements View.OnClickListener {
	final OrderPayActivty activity;

	OrderPayDismissClickListener(OrderPayActivty activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.exitDialog.dismiss();
	}
}

/*
 * View click listener that finishes OrderPayActivty whichever view was clicked.
 */
package com.teltenex.app.activity;

import android.view.View;

class OrderPayFinishClickListener implements View.OnClickListener {
	final OrderPayActivty activity;

	OrderPayFinishClickListener(OrderPayActivty activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}

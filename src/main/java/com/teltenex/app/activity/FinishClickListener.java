/*
 * Ends the goods detail screen by calling finish on the activity when the bound view is clicked.
 */
package com.teltenex.app.activity;

import android.view.View;

/**
 * 后退
 * 
 */
class FinishClickListener implements View.OnClickListener {

	final HomeGoodsDetailActivity activity;

	FinishClickListener(final HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}

/*
 * Runs when the balance request fails: it passes the purse_remaining int extra from the launching
 * Intent through CommonUtil2.formatCents into the yxt_purse_remain_sum text.
 */
package com.teltenex.app.activity;

import android.content.Intent;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

class PurseBalanceFallbackRunnable implements Runnable {
	final PurseBalanceCallback2 callback;

	PurseBalanceFallbackRunnable(PurseBalanceCallback2 callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		Intent intent = callback.activity.getIntent();
		// A missing extra falls back to 0.
		int previousBalance = intent.getIntExtra("purse_remaining", 0);
		callback.activity.remainSumView.setText(callback.activity.getString(
				R.string.yxt_purse_remain_sum,
				CommonUtil2.formatCents(previousBalance)));
	}
}

/*
 * Writes purseBalance, as just stored by PurseBalanceCallback2, into remainSumView through
 * CommonUtil2.formatCents and the yxt_purse_remain_sum string resource.
 */
package com.teltenex.app.activity;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

class PurseBalanceUpdateRunnable implements Runnable {
	final PurseBalanceCallback2 callback;

	PurseBalanceUpdateRunnable(PurseBalanceCallback2 callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.remainSumView.setText(callback.activity.getString(
				R.string.yxt_purse_remain_sum,
				CommonUtil2.formatCents(callback.activity.purseBalance)));
	}
}

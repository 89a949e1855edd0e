/*
 * Runnable posted on a non-"0" balance response; it writes ￥ plus callback.balance, formatted by
 * CommonUtil2.formatCents, into purseSumView.
 */
package com.teltenex.app.activity;

import com.teltenex.app.utils.CommonUtil2;

class BalanceFailureUpdater implements Runnable {
    final BalanceCallback callback;

    BalanceFailureUpdater(BalanceCallback balanceCallback) {
        this.callback = balanceCallback;
    }

    @Override
    public void run() {
        callback.activity.purseSumView.setText("￥" + CommonUtil2.formatCents(callback.balance));
    }
}

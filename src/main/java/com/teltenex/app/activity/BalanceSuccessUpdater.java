/*
 * Runnable posted after a code "0" balance response; it shows ￥ followed by the newly stored
 * balance, formatted by CommonUtil2.formatCents.
 */
package com.teltenex.app.activity;

import com.teltenex.app.utils.CommonUtil2;

class BalanceSuccessUpdater implements Runnable {
    final BalanceCallback callback;

    BalanceSuccessUpdater(BalanceCallback balanceCallback) {
        this.callback = balanceCallback;
    }

    @Override
    public void run() {
        callback.activity.purseSumView.setText("￥" + CommonUtil2.formatCents(callback.balance));
    }
}

/*
 * Fallback when the balance request fails: it shows the purse_remaining Intent extra, defaulting
 * to 0 when absent. remainMoney itself is not updated here.
 */
package com.teltenex.app.activity;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

class PurseRemainFallbackTask implements Runnable {
    final PurseBalanceCallback3 owner;

    PurseRemainFallbackTask(PurseBalanceCallback3 purseBalanceCallback3) {
        this.owner = purseBalanceCallback3;
    }

    @Override
    public void run() {
        this.owner.activity.remainSumText.setText(this.owner.activity.getString(R.string.yxt_purse_remain_sum, new Object[]{CommonUtil2.formatCents(this.owner.activity.getIntent().getIntExtra("purse_remaining", 0))}));
    }
}

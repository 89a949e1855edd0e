/*
 * Writes the fetched remainMoney into the balance text on the main thread, formatted by
 * formatCents and inserted into the yxt_purse_remain_sum string resource.
 */
package com.teltenex.app.activity;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

class PurseBalanceShowTask implements Runnable {
    final PurseBalanceCallback3 owner;

    PurseBalanceShowTask(PurseBalanceCallback3 purseBalanceCallback3) {
        this.owner = purseBalanceCallback3;
    }

    @Override
    public void run() {
        this.owner.activity.remainSumText.setText(this.owner.activity.getString(R.string.yxt_purse_remain_sum, new Object[]{CommonUtil2.formatCents(this.owner.activity.remainMoney)}));
    }
}

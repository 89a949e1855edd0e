/*
 * Shows the purseRemain value stored by PurseBalanceCallback in the remaining-sum view, formatted
 * through CommonUtil2.
 */
package com.teltenex.app.activity;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

class PurseBalanceUpdateTask implements Runnable {
final PurseBalanceCallback owner;

PurseBalanceUpdateTask(PurseBalanceCallback pursebalancecallback)
{
    owner = pursebalancecallback;
}

@Override
public void run()
{
    owner.activity.remainSumView.setText(owner.activity.getString(R.string.yxt_purse_remain_sum, new Object[] {
        CommonUtil2.formatCents(owner.activity.purseRemain)
    }));
}
}

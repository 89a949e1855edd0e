/*
 * Shows the purse balance from the activity's starting intent when the balance request did not
 * succeed.
 */
package com.teltenex.app.activity;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

class PurseRemainUpdateTask implements Runnable {
final PurseBalanceCallback owner;

PurseRemainUpdateTask(PurseBalanceCallback pursebalancecallback)
{
    owner = pursebalancecallback;
}

@Override
public void run()
{
    // getIntExtra yields 0 when the intent has no purse_remaining extra, so the label then shows a
    // zero balance.
    owner.activity.remainSumView.setText(owner.activity.getString(R.string.yxt_purse_remain_sum, new Object[] {
        CommonUtil2.formatCents(owner.activity.getIntent().getIntExtra("purse_remaining", 0))
    }));
}
}

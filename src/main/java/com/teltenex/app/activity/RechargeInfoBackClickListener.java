/*
 * Back handler for the recharge info screen. It opens the recharge screen and finishes this one,
 * replacing it rather than just returning.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class RechargeInfoBackClickListener implements View.OnClickListener {
    final MyPurseRechargeInfoActivity activity;

    RechargeInfoBackClickListener(MyPurseRechargeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent = new Intent(activity,MyPurseRechargeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}

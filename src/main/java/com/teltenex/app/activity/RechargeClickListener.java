/*
 * Right-button handler of the low-balance dialog: it dismisses the dialog and opens
 * MyPurseRechargeActivity, leaving this payment screen unfinished underneath.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class RechargeClickListener implements View.OnClickListener {
    final PayDispatchTask owner;

    RechargeClickListener(PayDispatchTask payDispatchTask) {
        this.owner = payDispatchTask;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.tipDialog.dismiss();
        this.owner.activity.startActivity(new Intent(this.owner.activity, MyPurseRechargeActivity.class));
    }
}

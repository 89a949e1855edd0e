/*
 * Click handler on the order detail screen that calls CommonUtil2.registerAndLogin with the
 * activity, a null second argument and 0.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.utils.CommonUtil2;

class OrderDetailClickListener implements View.OnClickListener {
    final QuickPayOrderDetailActivity activity;

    OrderDetailClickListener(QuickPayOrderDetailActivity quickPayOrderDetailActivity) {
        this.activity = quickPayOrderDetailActivity;
    }

    @Override
    public void onClick(View view) {
        CommonUtil2.registerAndLogin(this.activity, null, 0);
    }
}

/*
 * Chooses how to pay from the activity's payType. Wallet payment compares remainMoney with
 * realityMoney, then offers a recharge, asks for the existing password or asks for a new one to be
 * set. Alipay sends a checkQuickItemAlipay request that CheckQuickItemCallback answers. Any other
 * type starts UnionPay with tradeNo when one exists.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.teltenex.app.R;
import com.teltenex.app.view.TwoButtonDialog;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONObject;

class PayDispatchTask implements Runnable {
    final QuickPaySuccessActivity activity;

    PayDispatchTask(QuickPaySuccessActivity quickPaySuccessActivity) {
        this.activity = quickPaySuccessActivity;
    }

    @Override
    public void run() {
        if (this.activity.payType == "pay_by_purse") {
            // Example: remainMoney 500 against realityMoney 800 opens the recharge prompt, while
            // 800 against 800 passes because the test is strictly less-than.
            if (this.activity.remainMoney < this.activity.realityMoney) {
                this.activity.tipDialog = new TwoButtonDialog(this.activity);
                this.activity.tipDialog.show();
                this.activity.tipDialog.setMessage("钱包余额不足，是否进行充值");
                this.activity.tipDialog.initLeftButton(this.activity.getString(R.string.no), new DismissClickListener(this));
                this.activity.tipDialog.initRightButton(this.activity.getString(R.string.yes), new RechargeClickListener(this));
            } else if (this.activity.passwordStatus == 1) {
                this.activity.showPasswordInput();
            } else {
                this.activity.showSetPasswordDialog();
            }
        } else if (this.activity.payType == "pay_by_ali") {
            this.activity.requestParams = new JSONObject();
            try {
                this.activity.requestParams.put("orderId", this.activity.orderId);
                this.activity.requestParams.put("amount", this.activity.realityMoney);
                this.activity.requestParams.put("payType", "2");
            } catch (Exception e) {
                e.printStackTrace();
            }
            new CheckQuickItemCallback(this).request("checkQuickItemAlipay", this.activity.requestParams);
        } else if (!TextUtils.isEmpty(this.activity.tradeNo)) {
            this.activity.showToastOnMain("准备跳转支付页面");
            UPPayAssistEx.startPayByJAR(this.activity, PayActivity.class, null, null, this.activity.tradeNo, "00");
        } else {
            this.activity.showToastOnMain("数据异常,请稍后重试");
        }
    }
}

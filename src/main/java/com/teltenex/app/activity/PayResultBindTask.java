/*
 * Fills QuickPayResultActivity's views on the main thread from the PaymentRecord that
 * PayResultCallback stored in orderDetail, so it must run only after that field is set.
 */
package com.teltenex.app.activity;

import com.teltenex.app.utils.CommonUtil2;

class PayResultBindTask implements Runnable {
    final PayResultCallback owner;

    PayResultBindTask(PayResultCallback payResultCallback) {
        this.owner = payResultCallback;
    }

    @Override
    public void run() {
        this.owner.activity.orderSumText.setText("￥" + CommonUtil2.formatCents(this.owner.activity.orderDetail.amount));
        this.owner.activity.cooperNameText.setText("收款方：" + this.owner.activity.orderDetail.shopName);
        this.owner.activity.payStyleText.setText("支付方式：" + this.owner.activity.orderDetail.payTypeName);
        this.owner.activity.payTimeText.setText("支付时间：" + this.owner.activity.orderDetail.payTime);
        this.owner.activity.payAccountText.setText("优惠折扣：" + this.owner.activity.orderDetail.discountName);
        // The bill line uses primaryAmount while the header uses amount; both pass through
        // formatCents.
        this.owner.activity.paySumText.setText("账单金额：￥" + CommonUtil2.formatCents(this.owner.activity.orderDetail.primaryAmount));
    }
}

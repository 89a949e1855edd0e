/*
 * Copies the fetched PaymentRecord into the order detail screen's views on the main thread, after
 * OrderDetailCallback has stored it in orderDetail. The order id shown comes from the callback,
 * not from the record.
 */
package com.teltenex.app.activity;

import com.teltenex.app.utils.CommonUtil2;

class OrderDetailBindTask implements Runnable {
    final OrderDetailCallback owner;
    private final String orderId;

    OrderDetailBindTask(OrderDetailCallback orderDetailCallback, String str) {
        this.owner = orderDetailCallback;
        this.orderId = str;
    }

    @Override
    public void run() {
        CommonUtil2.loadUserAvatar(this.owner.activity, this.owner.activity.orderDetail.logoUrl, this.owner.activity.cooperIcon);
        this.owner.activity.cooperNameText.setText(this.owner.activity.orderDetail.shopName);
        // The same formatted amount fills both the header view and the summary text.
        this.owner.activity.orderSumView.setText("￥" + CommonUtil2.formatCents(this.owner.activity.orderDetail.amount));
        this.owner.activity.orderSumText.setText("￥" + CommonUtil2.formatCents(this.owner.activity.orderDetail.amount));
        this.owner.activity.orderIdText.setText("订单号：" + this.orderId);
        this.owner.activity.payStyleText.setText("支付方式：" + this.owner.activity.orderDetail.payTypeName);
        this.owner.activity.payTimeText.setText("时间：" + this.owner.activity.orderDetail.createTime);
        this.owner.activity.payAccountText.setText("折扣：" + this.owner.activity.orderDetail.discountName);
        // The bill line reads primaryAmount rather than amount, so the two figures come from
        // separate fields of the record.
        this.owner.activity.paySumText.setText("账单金额：￥" + CommonUtil2.formatCents(this.owner.activity.orderDetail.primaryAmount));
        // Only status "1" shows unpaid; any other value, including null or empty, shows payment
        // success.
        if ("1".equals(this.owner.activity.orderDetail.status)) {
            this.owner.activity.payStatusText.setText("状态：未支付");
        } else {
            this.owner.activity.payStatusText.setText("状态：支付成功");
        }
    }
}

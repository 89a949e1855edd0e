/*
 * Fills PaySuccessResultActivity's summary views from the Order that PayDetailCallback stored in
 * orderData, formatting every money field with CommonUtil2.formatCents behind a fixed label; the
 * displayed order number comes from the constructor, not from orderData.
 */
package com.teltenex.app.activity;

import com.teltenex.app.model.CouponItem;
import com.teltenex.app.utils.CommonUtil2;

class PayDetailUpdateRunnable
    implements Runnable
{
    final PayDetailCallback owner;
    /**
     * Order number passed through from PayDetailCallback, displayed verbatim in orderIdView.
     */
    private final String orderNumber;

    PayDetailUpdateRunnable(PayDetailCallback paydetailcallback, String s)
    {
        owner = paydetailcallback;
        orderNumber = s;
    }

    public void run()
    {
        owner.activity.orderSumView.setText((new StringBuilder("\uFFE5")).append(CommonUtil2.formatCents(owner.activity.orderData.amount)).toString());
        owner.activity.cooperView.setText((new StringBuilder("\u6536\u6B3E\u65B9\uFF1A")).append(owner.activity.orderData.shopName).toString());
        owner.activity.payStyleView.setText((new StringBuilder("\u652F\u4ED8\u65B9\u5F0F\uFF1A")).append(owner.activity.orderData.payTypeName).toString());
        owner.activity.payTimeView.setText((new StringBuilder("\u652F\u4ED8\u65F6\u95F4\uFF1A")).append(owner.activity.orderData.payTime).toString());
        // Only the first used coupon's money is shown, so any further coupons are left out; with
        // none, formatCents(0) is shown under the same label.
        if(owner.activity.orderData.usedTickets.size() != 0)
        {
            owner.activity.ticketView.setText((new StringBuilder("\u4F18\u60E0\u5238\u91D1\u989D\uFF1A-\uFFE5")).append(CommonUtil2.formatCents(((CouponItem)owner.activity.orderData.usedTickets.get(0)).money)).toString());
        } else
        {
            owner.activity.ticketView.setText((new StringBuilder("\u4F18\u60E0\u5238\u91D1\u989D\uFF1A-\uFFE5")).append(CommonUtil2.formatCents(0)).toString());
        }
        owner.activity.integralView.setText((new StringBuilder("\u79EF\u5206\u62B5\u6263\u91D1\u989D\uFF1A-\uFFE5")).append(CommonUtil2.formatCents(owner.activity.orderData.integralMoney)).toString());
        // paySumView is fed primaryAmount, whereas orderSumView above is fed amount.
        owner.activity.paySumView.setText((new StringBuilder("\u8BA2\u5355\u91D1\u989D\uFF1A\uFFE5")).append(CommonUtil2.formatCents(owner.activity.orderData.primaryAmount)).toString());
        owner.activity.orderIdView.setText((new StringBuilder("\u8BA2\u5355\u7F16\u53F7\uFF1A")).append(orderNumber).toString());
    }
}

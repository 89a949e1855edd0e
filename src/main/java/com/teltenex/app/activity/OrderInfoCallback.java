/*
 * Copies the order pricing and benefit figures from a server reply into the order detail activity,
 * then queues two UI tasks that read those fields.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

class OrderInfoCallback extends BaseJsonRequest
{
    final OrderDetailActivy activity;

    OrderInfoCallback(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        // All fields are written before either task is posted; optInt and optString give 0 or an
        // empty string for missing keys, so absent values show up as zero amounts.
        activity.discountIndex = jsonobjectproxy.optInt("num");
        activity.dialogMessage = jsonobjectproxy.optString("integralMsg");
        activity.pointsAvailable = jsonobjectproxy.optInt("integralNumAmount");
        activity.unusedCount = jsonobjectproxy.optInt("personIntegralNum");
        activity.unusedFlag = jsonobjectproxy.optInt("minIntegralNum");
        activity.savedName = jsonobjectproxy.optString("expressFee");
        activity.savedTel = jsonobjectproxy.optString("expressFeeTips");
        activity.totalPrice = jsonobjectproxy.optInt("orderMoney");
        activity.favorableFlag = jsonobjectproxy.optString("favorableFlag");
        activity.cooperInfo = jsonobjectproxy.optString("favorable_msg");
        // Visibility of the discount sections is posted through MApp, while the text and price
        // update goes through postToMainThread; their relative order is not set here.
        MApp.getInstance2().post(new FavorableVisibilityTask(this));
        OrderDetailActivy.postToMainThread(new OrderInfoUpdateTask(this));
    }
}

/*
 * Handles the reply to a pay request started by PayOrderListener, and ignores any reply whose code
 * is not "0". With code "0", a non-empty errorCode shows errorMsg in a toast. Otherwise, a reply
 * carrying both tn and orderId opens OrderFormPayActivity with the amounts and flags copied into
 * the intent, and a reply missing either shows a fixed error toast.
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.activity.OrderFormPayActivity;
import com.teltenex.app.net.BaseJsonRequest;

class PayOrderCallback extends BaseJsonRequest {
  final PayOrderListener controller;
  private final View view;

  PayOrderCallback(PayOrderListener controller, View view) {
    this.controller = controller;
    this.view = view;
  }

  @Override public void handleResponse(JSONObjectProxy proxy) {
    if (proxy.optString("code").equals("0")) {
      String errorCode = proxy.optString("errorCode");
      String errorMsg = proxy.optString("errorMsg");
      if (!TextUtils.isEmpty(errorCode)) {
        // Toasts are posted to the view so they run on the UI thread.
        view.post(new ShowMessageToast(this, view, errorMsg));
      } else {
        String tn = proxy.optString("tn");
        String orderId = proxy.optString("orderId");
        if (!TextUtils.isEmpty(tn) && !TextUtils.isEmpty(orderId)) {
          Intent it = new Intent(controller.adapter.context, OrderFormPayActivity.class);
          it.putExtra("orderId", proxy.optString("orderId"));
          it.putExtra("tn", proxy.optString("tn"));
          it.putExtra("reality_money", proxy.optInt("reality_money"));// 实际支付金额
          it.putExtra("order_money", proxy.optInt("order_money"));// 订单金额
          it.putExtra("coupon_money", proxy.optInt("coupon_money"));
          it.putExtra("password_status", proxy.optInt("password_status"));
          it.putExtra("purse_remaining", proxy.optInt("purse_remaining"));// 钱包余额
          it.putExtra("integral_money", proxy.optInt("integral_money"));// 积分抵消

          // tradeType comes from the adapter, not the reply, so the pay screen gets the same
          // typeId the order list uses.
          it.putExtra("tradeType", controller.adapter.typeId);
          controller.adapter.context.startActivity(it);
        } else {
          view.post(new ShowOrderErrorToast(this, view));
        }
      }
    }
  }
}

/*
 * Shows a fixed short toast when a pay reply lacks tn or orderId, using the view's context.
 */
package com.teltenex.app.adapter;

import android.view.View;
import android.widget.Toast;

class ShowOrderErrorToast implements Runnable {
  final PayOrderCallback owner;
  private final View view;

  ShowOrderErrorToast(PayOrderCallback owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override public void run() {
    Toast.makeText(view.getContext(), "订单数据获取异常,请稍后再试", Toast.LENGTH_SHORT).show();
  }
}

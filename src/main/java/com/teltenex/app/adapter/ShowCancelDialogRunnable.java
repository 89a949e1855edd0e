/*
 * Builds and shows a two-button dialog asking whether to cancel the order, and stores it in the
 * adapter's dialog field so both listeners can dismiss it. The left button only closes the dialog;
 * the right one sends the cancel request for the captured position.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.view.TwoButtonDialog;

class ShowCancelDialogRunnable implements Runnable {
  final OrderListAdapter owner;
  private final View view;
  private final int position;

  ShowCancelDialogRunnable(OrderListAdapter owner, View view, int position) {
    this.owner = owner;
    this.view = view;
    this.position = position;
  }

  @Override public void run() {
    owner.dialog = new TwoButtonDialog(owner.context);
    owner.dialog.show();
    owner.dialog.setMessage("是否取消订单？");
    owner.dialog.initLeftButton(view.getResources().getString(R.string.no),
        new CancelDialogNoListener(this));
    owner.dialog.initRightButton(view.getResources().getString(R.string.yes),
        new CancelOrderClickListener(this, position, view));
  }
}

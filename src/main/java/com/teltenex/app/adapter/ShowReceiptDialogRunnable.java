/*
 * Builds and shows a two-button dialog asking whether receipt is confirmed, and keeps it in the
 * adapter's dialog field. The left button just closes it; the right one sends completeGoodsOrder
 * for the captured row, and the dialog closes only when that succeeds.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.view.TwoButtonDialog;

class ShowReceiptDialogRunnable implements Runnable {
  final OrderListAdapter owner;
  private final View view;
  private final int position;

  ShowReceiptDialogRunnable(OrderListAdapter owner, View view, int position) {
    this.owner = owner;
    this.view = view;
    this.position = position;
  }

  @Override public void run() {
    owner.dialog = new TwoButtonDialog(owner.context);
    owner.dialog.show();
    owner.dialog.setMessage("是否确认收货？");
    owner.dialog.initLeftButton(view.getResources().getString(R.string.no),
        new ReceiptDialogNoListener(this));
    owner.dialog.initRightButton(view.getResources().getString(R.string.yes),
        new ConfirmReceiptClickListener(this, position, view));
  }
}

/*
 * After a confirmed receipt, sets the row's statusId to 7 and its label to the fixed completed
 * text, refreshes the list and closes the dialog.
 */
package com.teltenex.app.adapter;

import com.teltenex.app.model.OrderSummary;

class MarkOrderCompletedRunnable implements Runnable {
  final ConfirmReceiptCallback owner;
  private final int position;

  MarkOrderCompletedRunnable(ConfirmReceiptCallback owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  /**
   * The four owner hops go callback, click listener, dialog runnable, then the OrderListAdapter.
   */
  @Override public void run() {
    ((OrderSummary) owner.owner.owner.owner.getItem(position)).statusId = 7;
    ((OrderSummary) owner.owner.owner.owner.getItem(position)).statusName = "交易完成";
    owner.owner.owner.owner.notifyDataSetChanged();
    owner.owner.owner.owner.dialog.dismiss();
  }
}

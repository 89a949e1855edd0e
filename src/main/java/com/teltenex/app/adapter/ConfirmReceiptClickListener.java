/*
 * Handles the confirm-receipt dialog's right button. It fills the adapter's shared params with
 * typeId, the row's orderId and a fixed location value, then sends completeGoodsOrder with a
 * ConfirmReceiptCallback for the same row.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.teltenex.app.model.OrderSummary;

import org.json.JSONException;

class ConfirmReceiptClickListener implements View.OnClickListener {
  final ShowReceiptDialogRunnable owner;
  private final int position;
  private final View view;

  ConfirmReceiptClickListener(ShowReceiptDialogRunnable owner, int position, View view) {
    this.owner = owner;
    this.position = position;
    this.view = view;
  }

  @Override public void onClick(View v) {
    // The dialog is not dismissed here; MarkOrderCompletedRunnable closes it only after a
    // successful reply.
    try {
      owner.owner.params.put("typeId", owner.owner.typeId);
      owner.owner.params.put("orderId",
          ((OrderSummary) owner.owner.getItem(position)).orderId);
      owner.owner.params.put("location", "order_complete$value$");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    new ConfirmReceiptCallback(this, view, position).request("completeGoodsOrder",
        owner.owner.params);
  }
}

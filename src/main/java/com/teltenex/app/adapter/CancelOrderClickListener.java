/*
 * Runs when the cancel dialog's right button is pressed. It closes the dialog, writes typeId and
 * the row's orderId into the adapter's params, and sends cancelGoodsOrder with a
 * CancelOrderCallback bound to the same row.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.teltenex.app.model.OrderSummary;

import org.json.JSONException;

class CancelOrderClickListener implements View.OnClickListener {
  final ShowCancelDialogRunnable owner;
  private final int position;
  private final View view;

  CancelOrderClickListener(ShowCancelDialogRunnable owner, int position, View view) {
    this.owner = owner;
    this.position = position;
    this.view = view;
  }

  @Override public void onClick(View v) {
    owner.owner.dialog.dismiss();
    try {
      // params belongs to the adapter and is reused, so keys left by earlier requests stay in it.
      // A JSONException is only logged, and the request below is still sent.
      owner.owner.params.put("typeId", owner.owner.typeId);
      owner.owner.params.put("orderId",
          ((OrderSummary) owner.owner.getItem(position)).orderId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    new CancelOrderCallback(this, view, position).request(
        "cancelGoodsOrder",
        owner.owner.params);
  }
}

/*
 * Handles the reply to completeGoodsOrder. A code of "0" posts MarkOrderCompletedRunnable so the
 * row update runs on the UI thread; any other code does nothing, and the dialog stays open.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class ConfirmReceiptCallback extends BaseJsonRequest {
  final ConfirmReceiptClickListener owner;
  private final View view;
  private final int position;

  ConfirmReceiptCallback(ConfirmReceiptClickListener owner, View view, int position) {
    this.owner = owner;
    this.view = view;
    this.position = position;
  }

  @Override public void handleResponse(JSONObjectProxy proxy) {
    if (proxy.optString("code").equals("0")) {
      view.post(new MarkOrderCompletedRunnable(this, position));
    }
  }
}

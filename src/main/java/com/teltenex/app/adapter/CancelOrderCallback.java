/*
 * Handles the server reply to the cancel-order request. A code of "0" posts a RemoveOrderRunnable
 * for the captured position to the view's queue; any other code leaves the list unchanged.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class CancelOrderCallback extends BaseJsonRequest {
  final CancelOrderClickListener owner;
  private final View view;
  private final int position;

  CancelOrderCallback(CancelOrderClickListener owner, View view, int position) {
    this.owner = owner;
    this.view = view;
    this.position = position;
  }

  @Override public void handleResponse(JSONObjectProxy proxy) {
    if (proxy.optString("code").equals("0")) {
      view.post(new RemoveOrderRunnable(this, position));
    }
  }
}

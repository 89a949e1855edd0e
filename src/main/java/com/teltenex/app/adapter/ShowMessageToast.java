/*
 * Shows a short toast with the message taken from a pay reply, using the view's context;
 * PayOrderCallback posts it to the view so it runs on the UI thread.
 */
package com.teltenex.app.adapter;

import android.view.View;
import android.widget.Toast;

class ShowMessageToast implements Runnable {
  final PayOrderCallback owner;
  private final View view;
  private final String message;

  ShowMessageToast(PayOrderCallback owner, View view, String message) {
    this.owner = owner;
    this.view = view;
    this.message = message;
  }

  @Override public void run() {
    Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
  }
}

/*
 * Dismisses the adapter's receipt dialog when its left button is pressed, leaving the order
 * untouched.
 */
package com.teltenex.app.adapter;

import android.view.View;

class ReceiptDialogNoListener implements View.OnClickListener {
  final ShowReceiptDialogRunnable owner;

  ReceiptDialogNoListener(ShowReceiptDialogRunnable owner) {
    this.owner = owner;
  }

  @Override public void onClick(View v) {
    owner.owner.dialog.dismiss();
  }
}

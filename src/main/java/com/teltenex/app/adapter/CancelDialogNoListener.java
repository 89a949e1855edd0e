/*
 * Dismisses the adapter's cancel dialog when its left button is pressed, sending no request.
 */
package com.teltenex.app.adapter;

import android.view.View;

class CancelDialogNoListener implements View.OnClickListener {
  final ShowCancelDialogRunnable owner;

  CancelDialogNoListener(ShowCancelDialogRunnable owner) {
    this.owner = owner;
  }

  @Override public void onClick(View v) {
    owner.owner.dialog.dismiss();
  }
}

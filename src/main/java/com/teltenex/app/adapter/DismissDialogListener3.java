/*
 * Closes the refund confirmation dialog when its "no" button is pressed. It reaches the dialog
 * through the runnable, then that runnable's callback, then the adapter.
 */
package com.teltenex.app.adapter;

import android.view.View;

class DismissDialogListener3 implements View.OnClickListener {
    final RefundConfirmRunnable parent;

    DismissDialogListener3(RefundConfirmRunnable runnable){
        parent = runnable;
    }

    @Override
    public void onClick(View v) {
        parent.callback.adapter.dialog.dismiss();
    }
}

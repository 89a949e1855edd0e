/*
 * Left-button handler of the low-balance dialog from PayDispatchTask: it only dismisses that
 * dialog, and the payment is left undone.
 */
package com.teltenex.app.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final PayDispatchTask owner;

    DismissClickListener(PayDispatchTask payDispatchTask) {
        this.owner = payDispatchTask;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.tipDialog.dismiss();
    }
}

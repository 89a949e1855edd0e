/*
 * Runs on the row view's queue after a successful refund check and shows a two-button dialog
 * asking whether to apply for a refund. The dialog is stored in the adapter so both button
 * listeners can dismiss it; "no" only closes it, and "yes" goes to ReimburseClickListener with the
 * position and row view.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.view.TwoButtonDialog;

class RefundConfirmRunnable implements Runnable {
    final RefundJudgeCallback callback;
    private final View view;
    private final int position;

    RefundConfirmRunnable(RefundJudgeCallback callback, View view, int position){
        this.callback = callback;
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        callback.adapter.dialog = new TwoButtonDialog(callback.adapter.context);
        callback.adapter.dialog.show();
        callback.adapter.dialog.setMessage("是否要申请退款？");
        callback.adapter.dialog.initLeftButton(view.getResources().getString(R.string.no), new DismissDialogListener3(this));
        callback.adapter.dialog.initRightButton(view.getResources().getString(R.string.yes), new ReimburseClickListener(this, position, view));
    }
}

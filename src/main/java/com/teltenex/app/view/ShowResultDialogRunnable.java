/*
 * Shows the draw result: it updates the remaining-chances label, then opens a new TwoButtonDialog
 * holding the server message and a single confirm button.
 */
package com.teltenex.app.view;

/**
 * 显示抽奖结果
 */
class ShowResultDialogRunnable implements Runnable {

    final DrawResultCallback parent;

    ShowResultDialogRunnable(DrawResultCallback drawResultCallback) {
        this.parent = drawResultCallback;
    }

    @Override
    public void run() {
        this.parent.drawView.timeText.setText("剩余抽奖次数(" + this.parent.drawView.remainingChances + ")");
        // Stored on the DrawView so DismissDialogListener can dismiss this dialog.
        this.parent.drawView.drawCallback = new TwoButtonDialog(this.parent.drawView.getContext());
        // show() must come first: the dialog's views are created in onCreate, and setMessage and
        // initSingleButton do nothing while those views are null.
        this.parent.drawView.drawCallback.show();
        this.parent.drawView.drawCallback.setMessage(this.parent.drawView.resultText);
        this.parent.drawView.drawCallback.initSingleButton("确定", new DismissDialogListener(this));
    }

}

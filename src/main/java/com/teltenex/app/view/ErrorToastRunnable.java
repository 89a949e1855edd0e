/*
 * Shows the server's draw error message as a short toast in the DrawView's context.
 * DrawResultCallback posts it to the view, so it runs on the view's thread.
 */
package com.teltenex.app.view;

import android.widget.Toast;

/**
 * 抽奖后显示错误信息
 */
class ErrorToastRunnable implements Runnable {

    final DrawResultCallback parent;
    private final String errorMsg;

    ErrorToastRunnable(DrawResultCallback drawResultCallback, String str) {
        this.parent = drawResultCallback;
        this.errorMsg = str;
    }

    @Override
    public void run() {
        Toast.makeText(this.parent.drawView.getContext(), this.errorMsg, Toast.LENGTH_SHORT).show();
    }
}

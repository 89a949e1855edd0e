/*
 * Shows a short toast confirming the shipping reminder, using the row view's context. It is posted
 * to that view so it runs on the UI thread.
 */
package com.teltenex.app.adapter;

import android.view.View;
import android.widget.Toast;

class RemindToastRunnable implements Runnable {
    final RemindShipmentCallback callback;
    private final View view;

    RemindToastRunnable(RemindShipmentCallback cb, View v){
        callback = cb;
        view = v;
    }

    @Override
    public void run() {
        Toast.makeText(view.getContext(), "我们已收到提醒，会尽快发货！", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows noticeLayout, gives noticeSwitcher the collected text list, and invalidates it so it
 * redraws.
 */
package com.teltenex.app.activity;

import android.view.View;

class MsgListUpdater implements Runnable {
    final MsgListCallback callback;

    MsgListUpdater(MsgListCallback msgListCallback) {
        this.callback = msgListCallback;
    }

    @Override
    public void run() {
        callback.activity.noticeLayout.setVisibility(View.VISIBLE);
        callback.activity.noticeSwitcher.setItems(callback.activity.recordList);
        callback.activity.noticeSwitcher.invalidate();
    }
}

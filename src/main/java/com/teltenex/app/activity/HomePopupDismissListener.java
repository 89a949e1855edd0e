/*
 * When a home page popup closes, broadcasts BackgroundAction with bgAlpha 1f, matching
 * CartPopupDismissListener, so a receiver of that action gets an alpha of 1.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.widget.PopupWindow;

/** 弹出框关闭事件 */
class HomePopupDismissListener implements PopupWindow.OnDismissListener {

    final HomeActivity activity;

    HomePopupDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Intent intent = new Intent("BackgroundAction");
        intent.putExtra("bgAlpha", 1f);
        activity.sendBroadcast(intent);

    }

}

/*
 * On each broadcast it receives, it checks LoginManager. When logged in, it reinitialises
 * GoodsActivity's data and shows the main view in place of the empty layout; otherwise it shows
 * the empty layout and hides the main view.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.app.lib.login.LoginManager;

/**
 * 广播接收器，根据登录状态切换 UI 并刷新数据
 */
class GoodsStockReceiver extends BroadcastReceiver {

    final GoodsActivity activity;

    GoodsStockReceiver(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (LoginManager.isLoggedIn()) {
            activity.initData();
            activity.emptyLayout.setVisibility(View.GONE);
            activity.mainActivity.setVisibility(View.VISIBLE);
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.mainActivity.setVisibility(View.GONE);
        }
    }

}

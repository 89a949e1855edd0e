/*
 * Handles the logout response for SettingActivity, and the JSON is only logged. It clears login
 * data, refreshes the fourth main tab page and sets ishaslogin. It then broadcasts UpdateUI and
 * GoodsActivity intents and finishes the settings screen.
 */
package com.teltenex.app.activity;

import android.content.Intent;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.activity.base.TabPage;
import com.teltenex.app.net.BaseJsonRequest;
import com.teltenex.app.utils.PrefsUtil;

class LogoutCallback2 extends BaseJsonRequest {

    @Override
    public void handleResponse(JSONObjectProxy json) {
        outer.log("json = " + json.toString());
        SettingActivity.clearLoginData();
        ((TabPage) MainActivity.tabPages.get(3)).onPageRefresh();
        PrefsUtil.putString2("ishaslogin","1");
        Intent intent1=new Intent("UpdateUI");
        intent1.putExtra("data","UpdateUI");
        outer.sendBroadcast(intent1);
        Intent intent2=new Intent("GoodsActivity");
        intent2.putExtra("data","GoodsActivity");
        outer.sendBroadcast(intent2);
        outer.finish();
    }

    LogoutCallback2(SettingActivity o) {
        super();
        outer = o;
    }

    final SettingActivity outer;
}

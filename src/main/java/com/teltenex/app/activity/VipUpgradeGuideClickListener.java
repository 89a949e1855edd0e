/*
 * Opens the in-app web view on the upgrade guide page. The about_update_url string resource goes
 * in the url extra and a fixed title in the title extra.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import com.teltenex.app.R;

class VipUpgradeGuideClickListener implements View.OnClickListener {
    final MyVipActivity activity;

    VipUpgradeGuideClickListener(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", "\u5347\u7ea7\u653b\u7565");
        intent.putExtra("url", activity.getString(R.string.about_update_url));
        activity.startActivity(intent);
    }
}

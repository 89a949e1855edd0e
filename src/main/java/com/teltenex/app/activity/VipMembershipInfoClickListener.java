/*
 * Opens the in-app web view on the membership description page. The about_vip_url string resource
 * goes in the url extra and a fixed title in the title extra.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import com.teltenex.app.R;

class VipMembershipInfoClickListener implements View.OnClickListener {
    final MyVipActivity activity;

    VipMembershipInfoClickListener(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", "\u4f1a\u5458\u8bf4\u660e");
        intent.putExtra("url", activity.getString(R.string.about_vip_url));
        activity.startActivity(intent);
    }
}

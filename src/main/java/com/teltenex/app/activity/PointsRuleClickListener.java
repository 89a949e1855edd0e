/*
 * Opens the in-app web view on the points-rule page. The URL comes from the point_info_url string
 * resource and goes in the url extra, with a fixed title in the title extra.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import com.teltenex.app.R;

class PointsRuleClickListener implements View.OnClickListener {
    final MypointsActivity activity;

    PointsRuleClickListener(MypointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", activity.getString(R.string.point_info_url));
        intent.putExtra("title", "\u79ef\u5206\u89c4\u5219");
        activity.startActivity(intent);
    }
}

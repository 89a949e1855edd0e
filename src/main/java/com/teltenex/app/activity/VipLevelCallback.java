/*
 * On a reply with code "0", stores the level fields on MyVipActivity and posts a VipLevelUpdater
 * to draw the message, progress bar and level image. Any other reply is dropped without a message.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class VipLevelCallback extends BaseJsonRequest {
    final MyVipActivity activity;

    VipLevelCallback(MyVipActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        String code = response.optString("code");
        if ("0".equals(code)) {
            activity.log("json = " + response.toString());
            activity.userId = response.optString("member_level");
            // Both numbers feed the progress ratio in VipLevelUpdater; optInt gives 0 when a key
            // is missing or not numeric.
            activity.pointPercent = response.optInt("level_exp");
            activity.nextPointPercent = response.optInt("experience_num");
            activity.vipLevelText = response.optString("level_url");
            activity.userName = response.optString("msg");
            MyVipActivity.postToMainThread(new VipLevelUpdater(this));
        }
    }
}

/*
 * Copies the member level response into MineActivity fields and, on code "0", posts
 * LevelProgressUpdater to render them; other codes change nothing.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class LevelInfoCallback extends BaseJsonRequest {
    final MineActivity activity;

    LevelInfoCallback(MineActivity mineActivity) {
        this.activity = mineActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        String code = response.optString("code");
        if ("0".equals(code)) {
            activity.log("json = " + response.toString());
            activity.nickname = response.optString("member_level");
            // touchStartX holds level_exp and touchStartY holds experience_num;
            // LevelProgressUpdater divides the second by the first to get the bar progress.
            activity.touchStartX = response.optInt("level_exp");
            activity.touchStartY = response.optInt("experience_num");
            activity.avatarUrl = response.optString("level_url");
            activity.memberLevel = response.optString("msg");
            MineActivity.postToMainThread(new LevelProgressUpdater(this));
        }
    }
}

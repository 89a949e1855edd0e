/*
 * On a code "0" response, copies myTicketMsg into MineActivity's unusedText and posts
 * TicketTextUpdater to display it; other codes leave the text unchanged.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class TicketMsgCallback extends BaseJsonRequest {
    final MineActivity activity;

    TicketMsgCallback(MineActivity mineActivity) {
        this.activity = mineActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        String code = response.optString("code");
        if ("0".equals(code)) {
            activity.log("json = " + response.toString());
            activity.unusedText = response.optString("myTicketMsg");
            MineActivity.postToMainThread(new TicketTextUpdater(this));
        }
    }
}

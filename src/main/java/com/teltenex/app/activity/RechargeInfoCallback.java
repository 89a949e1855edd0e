/*
 * Splits the server's rechargeText into a title and a body for the recharge info screen, then
 * posts a RechargeInfoUpdater to show them.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class RechargeInfoCallback extends BaseJsonRequest {
    final MyPurseRechargeInfoActivity activity;
    String rechargeText;
    String title;

    RechargeInfoCallback(MyPurseRechargeInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        this.rechargeText = response.optString("rechargeText");
        if (!TextUtils.isEmpty(this.rechargeText)) {
            // The text is split on "$". The first piece is the title, and each later piece is
            // trimmed and put on its own line. For example, "Tips$ a $b" gives the title "Tips"
            // and the body "a\nb\n".
            String[] notes = this.rechargeText.split("\\$");
            this.rechargeText = "";
            for (int i = 1; i < notes.length; i++) {
                this.activity.log(notes[i]);
                this.rechargeText += notes[i].trim() + "\n";
            }
            this.title = notes[0];
        } else {
            // With no text, the body becomes empty while title keeps its previous value, which is
            // null on first use.
            this.rechargeText = "";
        }
        MyPurseRechargeInfoActivity.postToMainThread(new RechargeInfoUpdater(this));
    }
}

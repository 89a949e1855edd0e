/*
 * Parses the rechargeText explanation into the recharge activity's explainTitle and rechargeNote
 * fields, then posts a RechargeTextUpdater to display them.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class RechargeTextCallback extends BaseJsonRequest {
    final MyPurseRechargeActivity activity;

    RechargeTextCallback(MyPurseRechargeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        activity.rechargeNote = response.optString("rechargeText");
        if (!TextUtils.isEmpty(activity.rechargeNote)) {
            // The text is split on "$". For example, "Note$ x$ y " gives the title "Note" and the
            // body "x\ny\n", while text with no "$" becomes a title with an empty body.
            String[] notes = activity.rechargeNote.split("\\$");
            activity.rechargeNote = "";
            for (int i = 1; i < notes.length; i++) {
                activity.log(notes[i]);
                activity.rechargeNote += notes[i].trim() + "\n";
            }
            activity.explainTitle = notes[0];
        } else {
            // Both fields are reset here, so an empty response clears the title as well as the
            // note.
            activity.rechargeNote = "";
            activity.explainTitle = "";
        }
        MyPurseRechargeActivity.postToMainThread(new RechargeTextUpdater(this));
    }
}

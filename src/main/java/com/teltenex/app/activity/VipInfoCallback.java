/*
 * Fills MyVipActivity with the member's current and next-level privileges and posts main-thread
 * updaters. One updater handles the current list. Then either a second one handles the next-level
 * list and upgrade texts, or a third one hides the upgrade layout. A reply whose code is not "0"
 * is ignored, and a non-empty errorCode only shows a toast.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.Privilege;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class VipInfoCallback extends BaseJsonRequest {
    final MyVipActivity activity;

    VipInfoCallback(MyVipActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        Log.d(logTag, "json = " + response.toString());
        String code = response.optString("code");
        if (!code.equals("0")) return;

        String errorCode = response.optString("errorCode");
        // A present errorCode returns before any list is cleared, so the screen keeps its earlier
        // data. The toast uses errorMsg, or a fixed text when errorMsg is empty.
        if (!TextUtils.isEmpty(errorCode)) {
            String errorMsg = response.optString("errorMsg");
            if (!TextUtils.isEmpty(errorMsg)) {
                activity.showToastOnMain(errorMsg);
            } else {
                activity.showToastOnMain("\u9519\u8bef\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
            }
            return;
        }
        // The lists are cleared before parsing, so a refresh replaces entries rather than
        // appending them.
        activity.privileges.clear();
        activity.nextPrivileges.clear();
        // These three strings are read later by VipPrivilegeNextUpdater for the level names and
        // upgrade text.
        activity.memberLevel = response.optString("level_name_now");
        activity.nextLevel = response.optString("level_name");
        activity.expText = response.optString("msg");
        JSONArray privileges = response.optJSONArray("privilegeNow");
        JSONArray nextPrivileges = response.optJSONArray("privilegeNext");
        if (privileges != null && privileges.length() > 0) {
            for (int i = 0; i < privileges.length(); i++) {
                JSONObject object = privileges.optJSONObject(i);
                Privilege privilege = new Privilege(object);
                activity.privileges.add(privilege);
            }
            // The current-privilege update is posted only when privilegeNow has at least one
            // entry.
            MyVipActivity.postToMainThread(new VipPrivilegeNowUpdater(this));
        }
        if (nextPrivileges != null && nextPrivileges.length() > 0) {
            for (int i = 0; i < nextPrivileges.length(); i++) {
                JSONObject object = nextPrivileges.optJSONObject(i);
                Privilege privilege = new Privilege(object);
                activity.nextPrivileges.add(privilege);
            }
            MyVipActivity.postToMainThread(new VipPrivilegeNextUpdater(this));
        } else {
            // With no next-level privileges, the upgrade section is hidden instead of filled.
            MyVipActivity.postToMainThread(new VipUpgradeHideRunnable(this));
        }
    }
}

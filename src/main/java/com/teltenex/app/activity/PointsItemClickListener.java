/*
 * Handles a click by mapping the server-sent clickToCode to an activity class name through
 * pointsData and starting that activity, with optional extras.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.utils.CommonUtil2;

class PointsItemClickListener implements View.OnClickListener {
    final MypointsActivity activity;

    PointsItemClickListener(MypointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // An empty code means no target, so the click does nothing.
        if (!this.activity.clickToCode.equals("")) {
            try {
                if (this.activity.pointsData.getActivityClass(this.activity.clickToCode) != null) {
                    // The "Chat" code never opens an activity here. A logged-in user goes through
                    // CommonUtil2.registerAndLogin, and a logged-out user gets no action.
                    if (this.activity.clickToCode.equals("Chat")) {
                        if (LoginManager.isLoggedIn()) {
                            CommonUtil2.registerAndLogin(this.activity, null, 0);
                            return;
                        }
                        return;
                    }
                    // The class name is looked up again and loaded by reflection. An unknown name
                    // throws ClassNotFoundException, which is only printed.
                    Intent i = new Intent(this.activity, Class.forName(this.activity.pointsData.getActivityClass(this.activity.clickToCode)));
                    i.putExtra("toWhere", this.activity.pointsData.getActivityClass(this.activity.clickToCode));
                    // The literal string "null" stands for no parameter, so the extra is added
                    // only for other values.
                    if (!this.activity.clickToParam.equals("null")) {
                        i.putExtra("click_to_param", this.activity.clickToParam);
                    }
                    this.activity.startActivity(i);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}

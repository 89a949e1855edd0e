/*
 * On a school pick, stores its groupId and name on HomeActivity and reloads the cart when logged
 * in. It then posts SchoolSelectRunnable to apply the choice and closes the popup.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.app.lib.login.CookieStore;
import com.android.app.lib.login.LoginManager;

/** 学校列表项点击事件 */
class SchoolItemClickListener implements AdapterView.OnItemClickListener {

    final HomeActivity activity;

    SchoolItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.schoolId = activity.schoolList.get(position).groupId;
        activity.schoolText.setText(activity.schoolList.get(position).name);

        if (LoginManager.isLoggedIn()) {
            activity.loadCart();
        }

        HomeActivity.postToMainThread(new SchoolSelectRunnable(this));
        // Nulling the reference after dismiss means a second call here skips dismiss instead of
        // calling it on the same popup again.
        if (activity.schoolPopup != null) {
            activity.schoolPopup.dismiss();
            activity.schoolPopup = null;
        }
    }

}

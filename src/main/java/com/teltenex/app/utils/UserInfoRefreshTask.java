/*
 * Calls needsActivityRegistration on the tab page at index 3 of MainActivity.tabPages; that list
 * must hold at least four pages when this runs.
 */
package com.teltenex.app.utils;

import com.teltenex.app.activity.MainActivity;
import com.teltenex.app.activity.base.TabPage;

class UserInfoRefreshTask implements Runnable {
    final UserInfoCallback owner;

    UserInfoRefreshTask(UserInfoCallback this$1) {
        owner = this$1;
    }

    @Override
    public void run() {
        ((TabPage) MainActivity.tabPages.get(3)).needsActivityRegistration();
    }
}

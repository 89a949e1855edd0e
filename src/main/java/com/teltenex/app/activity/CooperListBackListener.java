/*
 * Keeps only the activity reference given at construction and calls finish on it for any click,
 * whichever view fired it.
 */
package com.teltenex.app.activity;

import android.view.View;

/**
 * CooperListActivity 返回按钮点击监听器，点击后销毁当前 Activity
 */
class CooperListBackListener implements View.OnClickListener {

    final CooperListActivity activity;

    CooperListBackListener(CooperListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}

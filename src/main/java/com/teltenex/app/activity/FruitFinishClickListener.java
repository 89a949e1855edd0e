/*
 * Finishes the FruitActivity passed at construction on any click, regardless of which view fired
 * it.
 */
package com.teltenex.app.activity;

import android.view.View;

/**
 * 关闭按钮点击监听器，点击后销毁当前 Activity
 */
class FruitFinishClickListener implements View.OnClickListener {

    final FruitActivity activity;

    FruitFinishClickListener(FruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}

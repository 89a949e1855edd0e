/*
 * Closes the cart's confirm dialog without acting; CartDeleteSuccessRunnable closes the same
 * dialog after a successful delete.
 */
package com.teltenex.app.activity;

import android.view.View;

/** 确定页面关闭事件 */
class CartDismissClickListener implements View.OnClickListener {

    final HomeCartActivity activity;

    CartDismissClickListener(HomeCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.confirmDialog.dismiss();

    }

}

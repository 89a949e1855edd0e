/*
 * Click listener that opens the order status popup on MyOrderFormActivity through showStatusPopup.
 */
package com.teltenex.app.activity;

import android.view.View;

class MyOrderFormClickListener implements View.OnClickListener {
    final MyOrderFormActivity activity;

    MyOrderFormClickListener(MyOrderFormActivity myOrderFormActivity) {
        this.activity = myOrderFormActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showStatusPopup();
    }
}

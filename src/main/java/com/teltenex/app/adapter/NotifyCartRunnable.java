/*
 * Finishes a successful delete by broadcasting the adapter's cart total and closing the confirm
 * dialog.
 */
package com.teltenex.app.adapter;

import android.content.Intent;

import com.teltenex.app.activity.ShoppingCartActivity;

class NotifyCartRunnable implements Runnable {
    final DeleteResponseHandler parent;

    NotifyCartRunnable(DeleteResponseHandler deleteResponseHandler) {
        this.parent = deleteResponseHandler;
    }

    @Override
    public void run() {
        Intent intent = new Intent("com.teltenex.app.adapter.GoodsAdapter");
        // Three parent hops, handler to confirm listener to delete listener, reach the adapter;
        // the total is read when this runs, not when it is posted.
        intent.putExtra("shoppingCartNum", parent.parent.parent.adapter.shoppingCartNum);
        ((ShoppingCartActivity)parent.parent.parent.adapter.context).sendBroadcast(intent);
        parent.parent.parent.adapter.deleteDialog.dismiss();
    }
}

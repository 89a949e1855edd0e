/*
 * Applies the shop status on the main thread. For code "0", status "1" sets autoLoad and hides the
 * notice; any other status clears autoLoad and shows both the notice dialog and the noWorkNotice
 * view.
 */
package com.teltenex.app.activity;

import android.view.View;

class OperatingStatusRunnable implements Runnable {
    final OperatingStatusCallback owner;
    /**
     * The response code is captured when the task is posted, because the callback does not store
     * it on the activity.
     */
    private final String code;

    OperatingStatusRunnable(OperatingStatusCallback owner, String code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        if ("0".equals(code)) {
            if ("1".equals(owner.activity.searchKey)) {
                owner.activity.autoLoad = true;
                owner.activity.noWorkNotice.setVisibility(View.GONE);
            } else {
                owner.activity.autoLoad = false;
                owner.activity.showNoticeDialog();
                owner.activity.noWorkNotice.setVisibility(View.VISIBLE);
            }

            // The same autoLoad value controls the adapter's cart button, so goods appear without
            // it when the status is not "1".
            owner.activity.goodsAdapter.setShowCartButton(owner.activity.autoLoad);
            owner.activity.goodsAdapter.notifyDataSetChanged();
        }
        // The shop header is filled even when code is not "0".
        if (owner.activity.cooperative != null) {
            owner.activity.updateHeader();
        }
    }
}

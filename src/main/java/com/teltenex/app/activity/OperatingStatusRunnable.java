package com.teltenex.app.activity;

import android.view.View;

/**
 * Applies open/closed state on the main thread.
 */
class OperatingStatusRunnable implements Runnable {
    final OperatingStatusCallback owner;
    private final String code;

    OperatingStatusRunnable(OperatingStatusCallback owner, String code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        if ("0".equals(code)) {
            // Only "1" means open; any other value, even empty, shows the closed view.
            if ("1".equals(owner.activity.operatingStatus)) {
                owner.activity.isOpen = true;
                owner.activity.closedView.setVisibility(View.GONE);
            } else {
                owner.activity.isOpen = false;
                owner.activity.showClosedState();
                owner.activity.closedView.setVisibility(View.VISIBLE);
            }

            owner.activity.goodsAdapter.setOpen(owner.activity.isOpen);
            owner.activity.goodsAdapter.notifyDataSetChanged();
        }
        // The dialog is shown even when code is not "0".
        if (owner.activity.currentCooperative != null) {
            owner.activity.showOperatingDialog();
        }
    }
}

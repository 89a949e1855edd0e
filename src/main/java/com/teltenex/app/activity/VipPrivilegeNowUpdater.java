/*
 * Posted by VipInfoCallback when current privileges exist; hands the refreshed list to the
 * current-privilege adapter and redraws it.
 */
package com.teltenex.app.activity;

class VipPrivilegeNowUpdater implements Runnable {
    final VipInfoCallback parent;

    VipPrivilegeNowUpdater(VipInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.vipAdapter.setItems(parent.activity.privileges);
        this.parent.activity.vipAdapter.notifyDataSetChanged();
    }
}

/*
 * Posted by VipInfoCallback when next-level privileges exist. It fills the next-level adapter,
 * writes the current level name, the upgrade text and the experience message, and shows the
 * upgrade layout.
 */
package com.teltenex.app.activity;

import android.view.View;

class VipPrivilegeNextUpdater implements Runnable {
    final VipInfoCallback parent;

    VipPrivilegeNextUpdater(VipInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.vipNextAdapter.setItems(parent.activity.nextPrivileges);
        this.parent.activity.vipNextAdapter.notifyDataSetChanged();
        this.parent.activity.vipNameView.setText("(" + parent.activity.memberLevel + ")");
        // The next level name is placed between two fixed text parts.
        this.parent.activity.vipNewText.setText("\u5347\u7ea7\u540e\u53ef\u4eab" + parent.activity.nextLevel + "\u7279\u6743");
        this.parent.activity.vipNewPointText.setText("(" + parent.activity.expText + ")");
        this.parent.activity.vipNewLayout.setVisibility(View.VISIBLE);
    }
}

/*
 * Hides the next-level upgrade layout when VipInfoCallback finds no next-level privileges in the
 * response.
 */
package com.teltenex.app.activity;

import android.view.View;

class VipUpgradeHideRunnable implements Runnable {
    final VipInfoCallback parent;

    VipUpgradeHideRunnable(VipInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.vipNewLayout.setVisibility(View.GONE);
    }
}

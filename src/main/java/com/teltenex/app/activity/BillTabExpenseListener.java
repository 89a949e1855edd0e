/*
 * Switches the bill screen to the tab whose type is 3, moving the selected state and the underline
 * from rechargeTab to consumeTab.
 */
package com.teltenex.app.activity;

import android.view.View;

class BillTabExpenseListener implements View.OnClickListener {
    final MyPurseBillActivity activity;

    BillTabExpenseListener(MyPurseBillActivity myPurseBillActivity) {
        this.activity = myPurseBillActivity;
    }

    @Override
    public void onClick(View view) {
        activity.currentType = 3;
        // Reloads only when switching over from the other tab; clicking consumeTab again still
        // sets currentType to 3 but loads nothing.
        if (activity.rechargeTab.isSelected()) {
            activity.loadBills(activity.currentType, 0);
        }
        activity.rechargeTab.setSelected(false);
        activity.consumeTab.setSelected(true);
        activity.rechargeLine.setVisibility(View.INVISIBLE);
        activity.consumeLine.setVisibility(View.VISIBLE);
    }
}

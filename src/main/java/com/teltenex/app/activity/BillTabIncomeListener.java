/*
 * Switches the bill screen to the tab whose type is 2, moving the selected state and the underline
 * from consumeTab to rechargeTab.
 */
package com.teltenex.app.activity;

import android.view.View;

class BillTabIncomeListener implements View.OnClickListener {
    final MyPurseBillActivity activity;

    BillTabIncomeListener(MyPurseBillActivity myPurseBillActivity) {
        this.activity = myPurseBillActivity;
    }

    @Override
    public void onClick(View view) {
        activity.currentType = 2;
        // Reloads only when switching over from the other tab; clicking rechargeTab again still
        // sets currentType to 2 but loads nothing.
        if (activity.consumeTab.isSelected()) {
            activity.loadBills(activity.currentType, 0);
        }
        activity.rechargeTab.setSelected(true);
        activity.consumeTab.setSelected(false);
        activity.rechargeLine.setVisibility(View.VISIBLE);
        activity.consumeLine.setVisibility(View.INVISIBLE);
    }
}

/*
 * Dismisses the activity's dialog and opens FoodsMallCooperActivity for the cooperative held in
 * cooperInfo2.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class FoodsMallClickListener
    implements android.view.View.OnClickListener
{
    final OrderDetailActivy activity;

    FoodsMallClickListener(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void onClick(View view)
    {
        // Dismissed first so the dialog does not stay attached to the activity that launches the
        // next screen.
        activity.dialog.dismiss();
        Intent intent = new Intent(activity, FoodsMallCooperActivity.class);
        intent.putExtra("item_id", activity.cooperInfo2.cooperativeId);
        activity.startActivity(intent);
    }
}

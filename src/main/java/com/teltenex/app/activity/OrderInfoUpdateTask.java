/*
 * Writes the figures stored by OrderInfoCallback into the order detail screen's labels and decides
 * which point control is visible.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.utils.CommonUtil2;

class OrderInfoUpdateTask implements Runnable {
final OrderInfoCallback owner;

OrderInfoUpdateTask(OrderInfoCallback orderinfocallback)
{
    owner = orderinfocallback;
}

@Override
public void run()
{
    // Builds the discount label around discountIndex, for example 3 gives the fixed text with 3 in
    // the middle.
    owner.activity.discountText.setText((new StringBuilder("\u6709")).append(owner.activity.discountIndex).append("\u5F20\u53EF\u7528\u4F18\u60E0\u5238").toString());
    owner.activity.pointDeduction.setText(owner.activity.dialogMessage);
    owner.activity.transportLayout.setVisibility(View.VISIBLE);
    owner.activity.divide1.setVisibility(View.VISIBLE);
    owner.activity.transportNum.setText(owner.activity.savedName);
    owner.activity.transportNumText.setText(owner.activity.savedTel);
    // Example: unusedCount 50 below unusedFlag 100 hides the toggle and shows getPointImg;
    // otherwise the toggle shows only when pointsAvailable is non-zero, and with zero both are
    // hidden.
    if(owner.activity.unusedCount < owner.activity.unusedFlag)
    {
        owner.activity.pointToggle.setVisibility(View.GONE);
        owner.activity.getPointImg.setVisibility(View.VISIBLE);
    } else
    if(owner.activity.pointsAvailable != 0)
    {
        owner.activity.pointToggle.setVisibility(View.VISIBLE);
        owner.activity.getPointImg.setVisibility(View.GONE);
    } else
    {
        owner.activity.pointToggle.setVisibility(View.GONE);
        owner.activity.getPointImg.setVisibility(View.GONE);
    }
    // Both price labels start at totalPrice; PointsCheckedChangeListener later changes
    // preferentialPrice when discounts apply.
    owner.activity.preferentialPrice.setText((new StringBuilder("\uFFE5")).append(CommonUtil2.formatCents(owner.activity.totalPrice)).toString());
    owner.activity.originalPrice.setText((new StringBuilder("\uFFE5")).append(CommonUtil2.formatCents(owner.activity.totalPrice)).toString());
}
}

/*
 * Decides on a pay tap whether to ask for confirmation, offer benefits, or submit the order
 * straight away.
 */
package com.teltenex.app.activity;

import android.view.View;

class IntegralPayClickListener
    implements android.view.View.OnClickListener
{
    final OrderDetailActivy activity;

    IntegralPayClickListener(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void onClick(View view)
    {
        // updateUserInfo runs only when fillOrderRequest reports true; the branching below happens
        // either way.
        if(activity.fillOrderRequest())
            activity.updateUserInfo();
        // Example: unusedCount 200, unusedFlag 100, pointsAvailable 0 and no ticket (ticketId -1)
        // opens the confirm dialog instead of submitting.
        if(activity.unusedCount >= activity.unusedFlag && activity.pointsAvailable == 0 && activity.ticketId == -1)
        {
            activity.showConfirmDialog();
        } else
        if(activity.ticketId == -1 && !activity.usePoints && (activity.pointsAvailable != 0 || activity.discountIndex != 0))
        {
            // Reached when no ticket is chosen, points are off and points or discounts exist;
            // showBenefitDialog is then shown.
            if(activity.pointsAvailable == 0 && activity.discountIndex == 0)
                activity.submitOrder();
            else
                activity.showBenefitDialog();
        } else
        {
            activity.submitOrder();
        }
    }
}

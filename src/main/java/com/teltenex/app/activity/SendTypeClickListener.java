/*
 * Applies a tapped delivery type to the order form, shows or hides the transport section,
 * refreshes benefits and closes the popup.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.teltenex.app.model.NamedRef;

class SendTypeClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final OrderDetailActivy activity;

    SendTypeClickListener(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        String s = ((NamedRef)activity.sendTypeList.get(i)).name;
        activity.sendType = ((NamedRef)activity.sendTypeList.get(i)).itemId;
        activity.transInfo.setText(s);
        // Only type id 1 shows transLayout; every other id hides it.
        if(activity.sendType == 1)
            activity.transLayout.setVisibility(View.VISIBLE);
        else
            activity.transLayout.setVisibility(View.GONE);
        // Benefits are requested after sendType is updated so the request uses the new type.
        activity.requestBenefit();
        activity.dismissTransPopup();
    }
}

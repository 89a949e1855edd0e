/*
 * Applies a tapped delivery place to the order form, saves it as the preferred place and closes
 * the popup.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.teltenex.app.model.DormitoryInfo;
import com.teltenex.app.utils.PrefsUtil;

class SendPlaceClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final OrderDetailActivy activity;

    SendPlaceClickListener(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The position indexes dormRoomList directly, so the adapter must show that same list in
        // the same order.
        String s = ((DormitoryInfo)activity.dormRoomList.get(i)).dormitoryNo;
        activity.dormRoom.setText(s);
        activity.dormRoom.setError(null);
        // Saved under save_dorm_name so a later screen can read the last chosen place.
        PrefsUtil.putString2("save_dorm_name", s);
        activity.dismissDormPopup();
    }
}

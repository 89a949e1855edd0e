/*
 * List adapter for the delivery place popup that shows each DormitoryInfo's dormitoryNo in the
 * litem_name text view.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.teltenex.app.R;
import com.teltenex.app.model.DormitoryInfo;

import java.util.List;

class SendPlaceAdapter extends MySimpleAdapter
{
    final OrderDetailActivy activity;

    SendPlaceAdapter(OrderDetailActivy orderdetailactivy, Activity activity1, List list, int i, String as[], int ai[])
    {
        super(activity1, list, i, as, ai);
        activity = orderdetailactivy;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // A recycled view is reused as is; only a null view gets a new row from the superclass.
        if(view == null)
            view = super.getView(i, view, viewgroup);
        // The text is set on every call, so reused rows always show the dormitoryNo for position
        // i.
        String s = ((DormitoryInfo)getItem(i)).dormitoryNo;
        ((TextView)view.findViewById(R.id.litem_name)).setText(s);
        return view;
    }
}

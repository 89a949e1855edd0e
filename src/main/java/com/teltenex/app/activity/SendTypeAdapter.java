/*
 * List adapter for the delivery type popup that shows each NamedRef's name in the litem_name text
 * view, reusing any recycled row.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.teltenex.app.R;
import com.teltenex.app.model.NamedRef;

import java.util.List;

class SendTypeAdapter extends MySimpleAdapter
{
    final OrderDetailActivy activity;

    SendTypeAdapter(OrderDetailActivy orderdetailactivy, Activity activity1, List list, int i, String as[], int ai[])
    {
        super(activity1, list, i, as, ai);
        activity = orderdetailactivy;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null)
            view = super.getView(i, view, viewgroup);
        String s = ((NamedRef)getItem(i)).name;
        ((TextView)view.findViewById(R.id.litem_name)).setText(s);
        return view;
    }
}

/*
 * Adapter for the status popup list: rows are built through MySimpleAdapter and show each
 * IdNameItem's name, colored by whether its id matches the selected statusId.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.teltenex.app.R;
import com.teltenex.app.model.IdNameItem;

import java.util.List;

class OrderTypeAdapter extends MySimpleAdapter {
    final MyOrderFormActivity activity;

    OrderTypeAdapter(MyOrderFormActivity myOrderFormActivity,
                     Activity paramContext, List paramList,
                     int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt) {
        super(paramContext, paramList, paramInt, paramArrayOfString, paramArrayOfInt);
        this.activity = myOrderFormActivity;
    }

    @Override
    public View getView(int position, View view, ViewGroup paramViewGroup) {
        // Only a missing row is built by the superclass; a recycled view is reused, and its text
        // and color are reset below for the new position.
        if (view == null) {
            view = super.getView(position, view, paramViewGroup);
        }
        String name = ((IdNameItem) this.getItem(position)).name;
        TextView textView = (TextView) view.findViewById(R.id.litem_name);
        textView.setText(name);
        // Example: with statusId 2, the item whose id is 2 gets #ff6c0d and every other item gets
        // #434343.
        if (activity.statusId == ((IdNameItem) getItem(position)).id) {
            textView.setTextColor(Color.parseColor("#ff6c0d"));
        } else {
            textView.setTextColor(Color.parseColor("#434343"));
        }
        return view;
    }
}

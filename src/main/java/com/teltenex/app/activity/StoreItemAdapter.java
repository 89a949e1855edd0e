/*
 * List adapter for the status choices of the order screen. It shows each IdNameEntry's name and
 * colors the entry whose id matches the activity's current payType.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.teltenex.app.R;
import com.teltenex.app.model.IdNameEntry;

import java.util.List;

class StoreItemAdapter extends MySimpleAdapter {
    final QuickPayOrderActivity activity;

    StoreItemAdapter(QuickPayOrderActivity quickPayOrderActivity, Activity hostActivity, List list, int i, String[] strArr, int[] iArr) {
        super(hostActivity, list, i, strArr, iArr);
        this.activity = quickPayOrderActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass builds a row only when none is recycled; a recycled row is reused, and
        // its name and color are reset below.
        if (convertView == null) {
            convertView = super.getView(position, convertView, parent);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.litem_name);
        tv.setText(((IdNameEntry) getItem(position)).name);
        // highlight the currently selected entry
        if (this.activity.payType == ((IdNameEntry) getItem(position)).id) {
            // Both branches set a color, so a reused row never keeps a stale highlight.
            tv.setTextColor(Color.parseColor("#ff6c0d"));
        } else {
            tv.setTextColor(Color.parseColor("#434343"));
        }
        return convertView;
    }
}

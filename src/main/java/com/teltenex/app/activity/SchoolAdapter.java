/*
 * Adapter for the school list. Each row's litem_name text shows the DormitoryGroup name at that
 * position, and MySimpleAdapter builds the row view only when no recycled view is given.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.teltenex.app.R;
import com.teltenex.app.model.DormitoryGroup;

import java.util.List;

class SchoolAdapter extends MySimpleAdapter {
    final HomeActivity activity;

    SchoolAdapter(HomeActivity activity, Activity context, List<? extends Object> items, int colNumber,
                  String[] from, int[] to) {
        super(context, items, colNumber, from, to);
        this.activity = activity;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = super.getView(position, convertView, parent);
        }

        // Items must be DormitoryGroup objects; any other type throws ClassCastException here.
        DormitoryGroup item = (DormitoryGroup) getItem(position);
        String name = item.name;

        TextView name_text = (TextView) convertView.findViewById(R.id.litem_name);
        name_text.setText(name);

        return convertView;
    }

}

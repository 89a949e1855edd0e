/*
 * Adapter for QuickRegisterActivity's school drop-down. Rows are inflated by the superclass, and
 * each row's litem_name text is set from the DormitoryGroup at that position.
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
import java.util.Map;

/**
 * 学校下拉框Adapter
 * 
 */
class SchoolListAdapter extends MySimpleAdapter {
	SchoolListAdapter(QuickRegisterActivity o, Activity context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		outer = o;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled convertView is reused as is; only a null one is inflated through the
		// superclass, and the name is rebound either way.
		if (view == null) {
			view = super.getView(position, convertView, parent);
		}
		DormitoryGroup group = (DormitoryGroup) getItem(position);
		String schoolName = group.name;
		TextView textview = (TextView) view.findViewById(R.id.litem_name);
		textview.setText(schoolName);
		return view;
	}

	final QuickRegisterActivity outer;
}

/*
 * Adapter for the dorm drop-down list: MySimpleAdapter builds each row, then this adapter writes
 * the DeliveryItem's deliveryNo into the row's litem_name text view.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.teltenex.app.R;
import com.teltenex.app.model.DeliveryItem;

import java.util.List;

class DormListAdapter extends MySimpleAdapter {
	DormListAdapter(UserBaseInfoActivity activity, Activity context,
			List data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		this.activity = activity;
	}

	final UserBaseInfoActivity activity;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, and only a missing row is built by the superclass;
		// the text below is set on both paths, so every row shows its own item.
		if (convertView == null) {
			convertView = super.getView(position, convertView, parent);
		}
		DeliveryItem item = (DeliveryItem) this.getItem(position);
		String name = item.deliveryNo;
		TextView textView = (TextView) convertView.findViewById(R.id.litem_name);
		textView.setText(name);
		return convertView;
	}
}

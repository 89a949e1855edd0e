/*
 * Adapter that shows each DormitoryInfo item's dormitoryNo in the litem_name text view. New rows
 * are built by MySimpleAdapter's getView; recycled rows keep their view and only get their text
 * replaced.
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

class PlaceAdapter extends MySimpleAdapter {

	final SfOrderDetailActivity activity;

	PlaceAdapter(SfOrderDetailActivity owner, Activity activity, List data, int resource, String[] from, int[] to) {
		super(activity, data, resource, from, to);
		this.activity = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a null convertView is built by the superclass; a recycled view is reused, so the
		// text below must be set on every call or the row would show a stale name.
		if(convertView == null) {
			convertView = super.getView(position, convertView, parent);
		}

		String name = ((DormitoryInfo)this.getItem(position)).dormitoryNo;
		TextView nameView = (TextView) convertView.findViewById(R.id.litem_name);
		nameView.setText(name);
		return convertView;
	}
}

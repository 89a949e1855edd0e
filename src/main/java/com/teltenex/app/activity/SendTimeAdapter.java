/*
 * Adapter that shows each SendTimeInfo item's sendTime in the litem_name text view, following the
 * same pattern as PlaceAdapter. MySimpleAdapter builds a row only when convertView is null;
 * otherwise the recycled view is reused.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.teltenex.app.R;
import com.teltenex.app.model.SendTimeInfo;

import java.util.List;

class SendTimeAdapter extends MySimpleAdapter {

	final SfOrderDetailActivity activity;

	SendTimeAdapter(SfOrderDetailActivity owner, Activity activity, List data, int resource, String[] from, int[] to) {
		super(activity, data, resource, from, to);
		this.activity = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = super.getView(position, convertView, parent);
		}

		// The text is set on every call, so a reused row never keeps the previous time.
		String time = ((SendTimeInfo)this.getItem(position)).sendTime;
		TextView nameView = (TextView) convertView.findViewById(R.id.litem_name);
		nameView.setText(time);
		return convertView;
	}
}

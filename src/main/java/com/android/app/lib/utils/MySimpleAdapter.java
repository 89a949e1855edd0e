package com.android.app.lib.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over any items: each row is the given layout, and subclasses bind it in getView.
 * The from/to pairs of a SimpleAdapter are taken but not bound; every caller binds its own rows.
 */
public class MySimpleAdapter extends BaseAdapter {

	private final List<?> data;
	private final int resource;
	private final LayoutInflater inflater;

	/**
	 * Only the list, the row layout and an inflater from the context are kept.
	 */
	public MySimpleAdapter(Context context, List<?> data, int resource, String[] from, int[] to) {
		this.data = data;
		this.resource = resource;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids follow rows, not items, when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row comes back unchanged, so subclasses must rebind every field; false lets
		// the list attach the row itself.
		return convertView != null ? convertView : inflater.inflate(resource, parent, false);
	}
}

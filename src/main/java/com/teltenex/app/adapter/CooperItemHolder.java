/*
 * Caches the views of one store row for HomeCartCooperAdapter and is kept in the row's tag for
 * reuse.
 */
package com.teltenex.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CooperItemHolder {
	final HomeCartCooperAdapter adapter;
	ImageView iconView;
	TextView nameView;
	TextView numView;
	TextView sumView;
	TextView submitView;


	CooperItemHolder(HomeCartCooperAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Caches the views of one coupon row so TicketListAdapter finds them once per inflated row and
 * reuses them through the view's tag.
 */
package com.teltenex.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TicketListViewHolder {
	TextView nameText;
	TextView statusText;
	TextView numText;
	TextView descText;
	TextView dateText;
	LinearLayout selectLayout;
	LinearLayout layout;
	RelativeLayout background;
	View numLayout;
	final TicketListAdapter adapter;

	TicketListViewHolder(TicketListAdapter ticketAdapter) {
		this.adapter = ticketAdapter;
	}
}

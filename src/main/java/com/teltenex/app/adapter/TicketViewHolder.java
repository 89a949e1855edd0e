/*
 * Caches the views of one coupon row for TicketAdapter, found once per inflated row and reused
 * through the view's tag.
 */
package com.teltenex.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TicketViewHolder {
	TextView nameText;
	TextView numText;
	TextView descText;
	TextView dateText;
	RelativeLayout background;
	LinearLayout selectLayout;
	TextView statusText;
	LinearLayout layout;
	View numLayout;
	final TicketAdapter adapter;

	TicketViewHolder(TicketAdapter ticketAdapter) {
		this.adapter = ticketAdapter;
	}
}

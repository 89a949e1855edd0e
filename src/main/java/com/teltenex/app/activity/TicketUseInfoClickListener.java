/*
 * Opens WebViewActivity from the choose screen on the coupon usage page, with the
 * ticket_use_info_url string as "url" and a fixed title.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import com.teltenex.app.R;

class TicketUseInfoClickListener implements View.OnClickListener {
	final TicketChooseActivity activity;

	TicketUseInfoClickListener(TicketChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent_url = new Intent(activity, WebViewActivity.class);
		intent_url.putExtra("url",
				activity.getString(R.string.ticket_use_info_url));
		intent_url.putExtra("title", "优惠券使用说明");
		activity.startActivity(intent_url);
	}

}

/*
 * Shows or hides the ticket and point sections based on the favorableFlag value that
 * IntegralInfoHandler stored in sendTypeName. For "1" it shows ticketLayout, divider2, the notice
 * row with the favorable_msg text, and pointLayout. For any other value, including null, it hides
 * only ticketLayout and pointLayout.
 */
package com.teltenex.app.activity;

import android.view.View;

class IntegralInfoRunnable implements Runnable {

	final IntegralInfoHandler handler;

	IntegralInfoRunnable(IntegralInfoHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		if(this.handler.activity.sendTypeName != null && "1".equals(this.handler.activity.sendTypeName)) {
			this.handler.activity.ticketLayout.setVisibility(View.VISIBLE);
			this.handler.activity.divider2.setVisibility(View.VISIBLE);
			this.handler.activity.noticeLayout.setVisibility(View.VISIBLE);
			this.handler.activity.noticeText.setText(this.handler.activity.sendPlaceName);
			this.handler.activity.pointLayout.setVisibility(View.VISIBLE);
		} else {
			this.handler.activity.ticketLayout.setVisibility(View.GONE);
			this.handler.activity.pointLayout.setVisibility(View.GONE);
		}

	}
}

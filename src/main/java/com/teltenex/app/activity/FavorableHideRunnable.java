/*
 * Runs after FavorableFlagHandler stores the flag. Only when favorableType is "1" does it hide a
 * layout: ticketLayout when ticketTag is "point_layout", otherwise pointLayout.
 */
package com.teltenex.app.activity;

import android.view.View;

class FavorableHideRunnable implements Runnable {

	final FavorableFlagHandler handler;

	FavorableHideRunnable(FavorableFlagHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		if(this.handler.activity.favorableType != null && "1".equals(this.handler.activity.favorableType)) {
			if(this.handler.activity.ticketTag == "point_layout") {
				this.handler.activity.ticketLayout.setVisibility(View.GONE);
			} else {
				this.handler.activity.pointLayout.setVisibility(View.GONE);
			}
		}

	}
}

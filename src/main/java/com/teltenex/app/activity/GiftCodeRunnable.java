/*
 * Copies gift_code into the activity, selects it as drawView's index and starts the draw.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;

class GiftCodeRunnable implements Runnable {
	final DrawResultCallback owner;
	private final JSONObjectProxy response;

	GiftCodeRunnable(DrawResultCallback owner, JSONObjectProxy response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		owner.owner.activity.giftCode = response.optString("gift_code");
		owner.owner.activity.drawView
				.setSelectedIndex(Integer.valueOf(owner.owner.activity.giftCode));
		owner.owner.activity.drawView.startDraw();
	}
}

package com.teltenex.app.activity;

class SetupViewRunnable implements Runnable {

	SetupViewRunnable(LotteryDataCallback o) {
		outer = o;
	}

	@Override
	public void run() {
	    // prizeView is bound twice; the later bind with prizeInfo is the one left showing.
	    outer.activity.prizeView.bindData(outer.activity.prizeData);
	    outer.activity.prizeText.setText(outer.activity.prizeName);
	    outer.activity.prizeView.bindData(outer.activity.prizeInfo);
	}

	final LotteryDataCallback outer;
}

/*
 * Fills the lottery view from LotteryDataCallback's activity: winList becomes drawView's prizes,
 * gameImage goes to msgText1, and gameId sets the remaining chances.
 */
package com.teltenex.app.activity;

class SetupViewRunnable implements Runnable {

	SetupViewRunnable(LotteryDataCallback o) {
		outer = o;
	}

	@Override
	public void run() {
	    outer.activity.drawView.setPrizes(outer.activity.winList);
	    outer.activity.msgText1.setText(outer.activity.gameImage);
	    outer.activity.drawView.setRemainingChances(outer.activity.gameId);
	}

	final LotteryDataCallback outer;
}

/*
 * When posted, shows the prize-information failure toast through LotteryDataCallback's activity.
 */
package com.teltenex.app.activity;

class PrizeInfoFailRunnable implements Runnable {

	PrizeInfoFailRunnable(LotteryDataCallback o) {
		outer = o;
	}

	@Override
	public void run() {
		outer.activity.showToastOnMain("奖品信息获取失败~~");
	}

	final LotteryDataCallback outer;
}

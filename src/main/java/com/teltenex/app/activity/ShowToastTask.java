/*
 * Posted runnable that shows the resultDes message, fixed at construction, through the activity of
 * a LotteryDataCallback.
 */
package com.teltenex.app.activity;

class ShowToastTask implements Runnable {
    final LotteryDataCallback owner;
    private final String resultDes;

    ShowToastTask(LotteryDataCallback lotteryDataCallback, String str) {
        this.owner = lotteryDataCallback;
        this.resultDes = str;
    }

    @Override
    public void run() {
        this.owner.activity.showToastOnMain(this.resultDes);
    }
}

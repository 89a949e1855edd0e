package com.teltenex.app.activity;

/**
 * Shows a message through the activity reached by way of owner.owner.activity.
 */
class OrderFormMessageRunnable implements Runnable {
	final DrawResultCallback owner;
	private final String message;

	OrderFormMessageRunnable(DrawResultCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		owner.owner.activity.showToastOnMain(message);
	}
}

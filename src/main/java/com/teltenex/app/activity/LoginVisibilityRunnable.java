/*
 * Runnable that applies the visibility value fixed at construction to the login verification
 * layout.
 */
package com.teltenex.app.activity;

class LoginVisibilityRunnable implements Runnable {
	final LoginActivity activity;
	  private final int visibility;

	LoginVisibilityRunnable(LoginActivity activity, int visibility) {
		this.activity = activity;
	    this.visibility = visibility;
	  }

	@Override
	public void run() {
		// Skips the call when the layout is null or already has that visibility.
		if (activity.verificationLayout != null && activity.verificationLayout.getVisibility() != visibility) {
			activity.verificationLayout.setVisibility(visibility);
		}
	}

}

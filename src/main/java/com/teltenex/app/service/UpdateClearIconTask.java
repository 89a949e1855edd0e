/*
 * Runnable that sets the update service's notification icon to 0 and reposts it under id 1000, the
 * id the progress notifiers use.
 */
package com.teltenex.app.service;

class UpdateClearIconTask implements Runnable {

	UpdateClearIconTask(UpdateServiceListener outer) {
		this.listener = outer;
	}

	final UpdateServiceListener listener;

	@Override
	public void run() {
		listener.service.notification.icon = 0;
		listener.service.notificationManager.notify(
				1000, listener.service.notification);
	}

}

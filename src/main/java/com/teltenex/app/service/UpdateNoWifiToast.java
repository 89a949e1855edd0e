/*
 * Runnable that shows a long toast with the no-Wi-Fi download text, taking the string from the
 * update service's resources and showing it on the application context.
 */
package com.teltenex.app.service;

import android.widget.Toast;

import com.android.app.lib.MLibApp;
import com.teltenex.app.R;

class UpdateNoWifiToast implements Runnable {

	UpdateNoWifiToast(UpdateServiceListener outer) {
		this.listener = outer;
	}

	final UpdateServiceListener listener;

	@Override
	public void run() {
		Toast.makeText(
				MLibApp.getInstance().getApplicationContext(),
				listener.service.getResources().getString(
						R.string.install_app_download_no_wifi_text),
				Toast.LENGTH_LONG).show();
	}

}

/*
 * Runnable that shows a long toast with the no-Wi-Fi download text, reading the string through the
 * listener's context but showing it on the application context.
 */
package com.teltenex.app.service;

import android.widget.Toast;

import com.android.app.lib.MLibApp;
import com.teltenex.app.R;

class ServiceNoWifiToast implements Runnable {

	ServiceNoWifiToast(PausableDownloadListener outer) {
		this.outer = outer;
	}

	final PausableDownloadListener outer;

	@Override
	public void run() {
		Toast.makeText(
				MLibApp.getInstance().getApplicationContext(),
				outer.context.getResources().getString(
						R.string.install_app_download_no_wifi_text),
				Toast.LENGTH_LONG).show();	
	}
}

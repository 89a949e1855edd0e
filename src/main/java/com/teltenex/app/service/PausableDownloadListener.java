/*
 * Turns download callbacks into progress updates on the owning PausableDownloadService.
 * Percentages from onProgress are capped at 99, so only onEnd can report 100, and it does so only
 * when a real file came back; that file's path is then saved in preferences. A missing file or any
 * error reports -1.
 */
package com.teltenex.app.service;

import com.android.app.lib.MLibApp;
import com.android.app.lib.http.FullListener;
import com.android.app.lib.http.HttpError;
import com.android.app.lib.http.HttpResponse;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.NetUtils;

import java.io.File;

/**
 * Download callbacks of PausableDownloadService: the notification follows the progress, and the
 * finished file is kept for the install prompt.
 */
class PausableDownloadListener implements FullListener {

	final PausableDownloadService context;

	PausableDownloadListener(PausableDownloadService context) {
		this.context = context;
	}

	@Override
	public void onStart() {
		// On 2G or 3G a toast is posted to the app's handler; the download goes on either way.
		if (NetUtils.is3GOr2GNetwork()) {
			MLibApp.getInstance().getHandler().post(new ServiceNoWifiToast(this));
		}
	}

	@Override
	public void onProgress(int max, int progress) {
		if (max > 0) {
			// Multiplying before dividing keeps integer precision; for example, 3 of 8 gives 300 /
			// 8 = 37, and 8 of 8 gives 100, shown as 99.
			context.notifyProgress(Math.min(progress * 100 / max, 99));
		}
	}

	@Override
	public void onEnd(HttpResponse response) {
		File apkFile = response.getFile();
		if (apkFile != null && apkFile.isFile()) {
			// The absolute path is stored under this preference key so the install prompt can find
			// the file later.
			CommonUtil.putStringToPreference("jd_app_install_file", apkFile.getAbsolutePath());
			context.notifyProgress(100);
		} else {
			context.notifyProgress(-1);
		}
	}

	@Override
	public void onError(HttpError error) {
		context.notifyProgress(-1);
	}
}

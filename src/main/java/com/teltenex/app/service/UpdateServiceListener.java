/*
 * Callbacks for UpdateService's HTTP download of the upgrade package. onStart warns on 2G/3G
 * networks. onProgress turns byte counts into a percent capped at 99, saves state and refreshes
 * the notification at a limited rate. onEnd either only reports an event while
 * UpdateService.isDownloading is set, or finishes the job. Finishing records the file and upgrade
 * details, stores the MD5, opens InstallApkActivity, resets preference flags and stops the update.
 * UI work is posted to the application handler.
 */
package com.teltenex.app.service;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.MLibApp;
import com.android.app.lib.db.VersionUpdataTable;
import com.android.app.lib.http.FullListener;
import com.android.app.lib.http.HttpError;
import com.android.app.lib.http.HttpResponse;
import com.android.app.lib.utils.ApplicationUpgradeHelper;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.ExceptionReporter;
import com.android.app.lib.utils.NetUtils;
import com.teltenex.app.activity.InstallApkActivity;

import java.io.File;

class UpdateServiceListener implements FullListener {

	UpdateServiceListener(UpdateService outer) {
		this.service = outer;
	}

	final UpdateService service;

	@Override
	public void onEnd(HttpResponse response) {
		// While the static isDownloading flag is set, only an event is reported, with endTime in
		// the third slot and "0" last, and no cleanup or stopUpdate runs.
		if (UpdateService.isDownloading) {
			String endTime = CommonUtil.getCurrentMicrosecond();
			ExceptionReporter.reportApplicationUpgradeEvent(service.appUrl,
					service.clickTimestamp, endTime, "" + service.apkSize,
					"0");
		} else {
			Log.d("UpdateService", "onEnd()");
			if (null != UpdateService.pendingUrls
					&& !TextUtils.isEmpty(service.appUrl)) {
				// The finished URL is dropped from the static pending set; a null set or empty URL
				// skips this.
				UpdateService.pendingUrls.remove(service.appUrl);
			}

			service.updateNoticeProgress(100);
			File _apkFile = response.getFile();
			// A missing file or a directory falls to the else branch, which reports endTime in the
			// third slot instead of the fifth.
			if (_apkFile != null && _apkFile.isFile()) {
				service.appTitle = _apkFile.getAbsolutePath();
				// appTitle is reused to hold the absolute APK path, and apkFile is rebuilt from
				// it.
				service.apkFile = new File(service.appTitle);
				Log.d("UpdateService", "onEnd() mApkFilePath -->> "
						+ service.appTitle);
				// DT上报每个环节的点
				String endTime = CommonUtil.getCurrentMicrosecond();
				ExceptionReporter.reportApplicationUpgradeEvent(service.appUrl,
						service.clickTimestamp, "", service.apkSize + "",
						endTime);

				// 存起来
				CommonUtil.putStringToPreference("jd_app_install_file",
						service.appTitle);
				ApplicationUpgradeHelper.putUpInstallTime(endTime);// 结束时间
				ApplicationUpgradeHelper.putUpClickTime(service.clickTimestamp);// 开始时间
				ApplicationUpgradeHelper.putUpUrl(service.appUrl);// 请求链接
				ApplicationUpgradeHelper.putUpApkSize(service.apkSize);// app大小
				String md5 = ApplicationUpgradeHelper
						.getFileMD5(_apkFile);
				// The version row is only written for a non-empty MD5; insert failures are printed
				// and ignored so installation still starts.
				if (!TextUtils.isEmpty(md5)) {
					try {
						 VersionUpdataTable.insertVersion(
								service.appVersion, md5);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				Intent intent = new Intent(service,
						InstallApkActivity.class);
				// 在Activity以外启动Activity需要FLAG_ACTIVITY_NEW_TASK标志
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				service.startActivity(intent);

			} else {
				// DT上报每个环节的点
				String endTime = CommonUtil.getCurrentMicrosecond();
				ExceptionReporter.reportApplicationUpgradeEvent(service.appUrl,
						service.clickTimestamp, endTime, service.apkSize + "",
						"0");
			}
			// Runs whether or not a file arrived: resets the breakpoint value to 0 and the failed
			// flag to false before stopping the update.
			CommonUtil.putIntToPreference(
					"jd_app_breakpoint_transmission", 0);
			CommonUtil.putBooleanToPreference(
					"jd_app_update_failed", false);
			service.stopUpdate();
		}
	}

	@Override
	public void onError(HttpError error) {
		// The icon is cleared only when no percent was ever recorded, and only if the notification
		// objects exist.
		if (service.downloadPercent == 0) {
			if (null != service.notification
					&& null != service.notificationManager) {
				MLibApp.getInstance().getHandler()
						.post(new UpdateClearIconTask(this));
			}
		}
		if (null != UpdateService.pendingUrls
				&& !TextUtils.isEmpty(service.appUrl)) {
			UpdateService.pendingUrls.remove(service.appUrl);
		}

		service.onDownloadError();
	}

	@Override
	public void onProgress(int max, int progress) {
		Log.d("UpdateService", "application upgrade onProgress() max -->> "
				+ max);
		service.downloadProgress = progress;

		// Non-positive max keeps the earlier size; a size still 0 becomes -1 so the division below
		// cannot divide by zero.
		if (max > 0) {
			service.apkSize = max;
		}
		if (service.apkSize == 0) {
			service.apkSize = -1;
		}
		Log.d("UpdateService",
				"application upgrade onProgress() mApkSize -->> "
						+ service.apkSize);
		Log.d("UpdateService",
				"application upgrade onProgress() progress -->> " + progress);
		// Example: size 2000, progress 500 gives 25; progress 2000 is not below the size, so it
		// gives 99. With size -1 the progress is never below the size, so the result is 99. Only
		// onEnd shows 100.
		int progressProcess = (progress * 100) / service.apkSize;
		progressProcess = progressProcess > 100 ? 99 : progressProcess;
		progressProcess = (progress < service.apkSize) ? progressProcess : 99;
		service.downloadPercent = progressProcess;
		service.saveUpdateState();

		long now = System.currentTimeMillis();
		// The notification is refreshed at most once per 1200 ms and never at 0%.
		if (now - service.lastNotifyTime > 1200L
				&& service.downloadPercent > 0) {
			service.lastNotifyTime = now;
			service.updateNoticeProgress(service.downloadPercent);
		}
	}

	@Override
	public void onStart() {
		// Warns, without stopping, when the download begins on a 2G or 3G network.
		if (NetUtils.is3GOr2GNetwork()) {
			MLibApp.getInstance().getHandler()
					.post(new UpdateNoWifiToast(this));
		}
	}

}

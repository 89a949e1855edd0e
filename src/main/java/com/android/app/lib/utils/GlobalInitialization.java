package com.android.app.lib.utils;

import android.content.Intent;
import android.util.Log;

import com.android.app.lib.MLibApp;
import com.android.app.lib.http.EndListener;
import com.android.app.lib.http.ErrorListener;
import com.android.app.lib.http.HttpError;
import com.android.app.lib.http.HttpRequest;
import com.android.app.lib.http.HttpResponse;
import com.teltenex.MApp;
import com.teltenex.app.service.UpdateService;

import org.json.JSONObject;

/**
 * Start-up work of the main screen: the network set-up, and the check for a newer version.
 */
public class GlobalInitialization {

	private static final String TAG = "GlobalInitialization";

	/** Runs MLibApp's network set-up and marks it done. */
	public static void initNetwork() {
		MLibApp.networkSetting();
		// 1 marks the set-up as done; it is set only after networkSetting returns.
		MLibApp.getInstance().networkInitializationState = 1;
	}

	/**
	 * Asks the server for the latest version. Its number and description are kept for the red dot
	 * and the install prompt; a newer one is downloaded by UpdateService.
	 */
	public static void checkVersion(final MApp app) {
		HttpRequest request = new HttpRequest();
		request.setFunctionId("checkVersion");
		request.putParam("versionName", StatisticsReportUtil.getSoftwareVersionName());
		request.setListener(new VersionListener(app));
		// The answer comes back to VersionListener.
		app.getHttpGroupaAsynPool().submit(request);
	}

	static class VersionListener implements EndListener, ErrorListener {
		final MApp app;

		VersionListener(MApp app) {
			this.app = app;
		}

		@Override
		public void onEnd(HttpResponse response) {
			JSONObject json = response.getJson();
			// Code "0" is success; any other code, a missing one included, shows the server's
			// errorMsg.
			if (!"0".equals(json.optString("code"))) {
				ToastUtils.showToast(json.optString("errorMsg"));
				return;
			}
			// Stored before the update test, so the version number and description are kept even
			// when no update is offered.
			CommonUtil.putStringToPreference("versionNum", json.optString("versionNum"));
			CommonUtil.putStringToPreference("APP_UPDATE_VERSION_DESCRIPTION", json.optString("description"));
			// Only updateFlag "1" starts a download.
			if (!"1".equals(json.optString("updateFlag"))) {
				ToastUtils.showToast("已是最新版本");
				return;
			}
			Intent intent = new Intent(app, UpdateService.class);
			intent.putExtra("app_url", json.optString("app_url"));
			intent.putExtra("app_version", json.optString("app_version"));
			intent.putExtra("app_upgrade", json.optString("app_upgrade"));
			// -1 when the server sends no size, the same unknown mark putUpApkSize uses.
			intent.putExtra("app_apksize", json.optInt("app_apksize", -1));
			// Click time in microseconds, for the upgrade report.
			intent.putExtra("APP_UPDATE_CLICK_TS", CommonUtil.getCurrentMicrosecond());
			app.startService(intent);
		}

		@Override
		public void onError(HttpError error) {
			Log.d(TAG, "checkVersion() onError -->> " + error);
			ToastUtils.showToast("网络不给力，请稍后重试");
		}
	}
}

/*
 * Starts one apk download for each bind. onBind builds the notification and a FileGuider that
 * names the file after the app_version extra, then submits an HttpRequest for the app_url extra
 * whose listener reports through notifyProgress. onUnbind marks that request stopped.
 * notifyProgress posts every update to the app's handler, so DownloadProgressNotifier runs there
 * and reads the notification fields that onBind set.
 */
package com.teltenex.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.android.app.lib.MLibApp;
import com.android.app.lib.http.HttpGroupFactory;
import com.android.app.lib.http.HttpRequest;
import com.android.app.lib.utils.FileGuider;
import com.teltenex.app.R;

/**
 * 可暂停的下载服务: a client binds it with the extras app_url and app_version and gets a
 * DownloadBinder; the apk downloads while a client stays bound, and unbinding pauses it. Progress
 * shows in notification 1000.
 */
public class PausableDownloadService extends Service {

	/**
	 * These three fields are set in onBind, which must run before any progress callback, because
	 * DownloadProgressNotifier works with them.
	 */
	NotificationManager notificationManager = null;

	Notification notification = null;

	PendingIntent contentIntent = null;

	private HttpRequest request;

	@Override
	public IBinder onBind(Intent intent) {
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.icon = android.R.drawable.stat_sys_download;
		notification.contentView = new RemoteViews(getPackageName(), R.layout.app_install_notification);
		FileGuider guider = new FileGuider();
		guider.setSpace(2);
		guider.setImmutable(true);
		// The file name is plain concatenation, so a missing app_version extra yields
		// yxt_app_null.apk.
		guider.setFileName("yxt_app_" + intent.getStringExtra("app_version") + ".apk");
		guider.setMode(1);
		request = new HttpRequest();
		request.setUrl(intent.getStringExtra("app_url"));
		request.setListener(new PausableDownloadListener(this));
		request.setFileGuider(guider);
		// Submission happens during binding itself, so the download starts as soon as the first
		// client binds.
		HttpGroupFactory.createDefault().submit(request);
		return new DownloadBinder(this);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Marking the request stopped is what pauses the download when the client leaves.
		request.setStopped(true);
		return false;
	}

	/** 更新通知的进度，负数表示下载失败 */
	final void notifyProgress(int percent) {
		// The percent travels to the handler thread inside the runnable; negative values mean
		// failure.
		MLibApp.getInstance().getHandler().post(new DownloadProgressNotifier(this, percent));
	}
}

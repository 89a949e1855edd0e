/*
 * Downloads an update APK in a started service and tracks progress in a notification, resuming
 * from a saved byte offset. onStartCommand reads the URL, version, upgrade mode and size from the
 * intent and drops a URL that is already in the shared pendingUrls list. It then posts
 * notification 1000, whose tap starts InstallApkService, and calls startDownload to submit the
 * request. Progress and request settings are written to shared preferences by saveUpdateState.
 * onDownloadError reads them back, reports the failure, sets a failed flag that the next
 * startDownload checks, and stops the service.
 */
package com.teltenex.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.android.app.lib.MLibApp;
import com.android.app.lib.http.FullListener;
import com.android.app.lib.http.HttpGroup;
import com.android.app.lib.http.HttpGroup2;
import com.android.app.lib.http.HttpGroupFactory;
import com.android.app.lib.http.HttpRequest;
import com.android.app.lib.utils.ApplicationUpgradeHelper;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.ExceptionReporter;
import com.android.app.lib.utils.FileGuider;
import com.teltenex.app.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 下载更新apk服务
 *
 */
public class UpdateService extends Service {

	/**
	 * 是否正在下载的标志.
	 */
    static boolean isDownloading = false;

	/**
	 * 等待下载的URL列表．(防止在下载队列中对相同url重复下载)
	 */
	static ArrayList pendingUrls = new ArrayList();

	/**
	 * 下载任务
	 */
	private HttpGroup2 downloadTask;

	/**
	 * 升级后的文件.
	 */
	File apkFile = null;

	/**
	 * 通知控制
	 */
	NotificationManager notificationManager = null;

	/**
	 * The notification.
	 */
	Notification notification = null;

	/**
	 * 点击通知时启动安装服务的 PendingIntent
	 */
	PendingIntent contentIntent = null;

	/**
	 * 文件的总大小
	 */
	Integer apkSize = -1;

	/**
	 * APK下载URL
	 */
	String appUrl;

	/**
	 * APK名称
	 */
	String appTitle;

	/**
	 * APK版本
	 */
	String appVersion;

	/**
	 * APK下载进度
	 */
	int downloadProgress;

	/**
	 * APK下载百分比
	 */
	int downloadPercent;

	/**
	 * 记录现在的时间
	 */
	long lastNotifyTime = 0;

	/**
	 * 用户点击时间戳（用来异常日志）
	 */
	String clickTimestamp;

	/**
	 * 下载监听器
	 */
	private FullListener downloadListener;

	/**
	 * The service instance.
	 */
	private UpdateService updateService;

	/**
	 * 升级方式
	 */
	private String appUpgrade;

	/**
	 * Instantiates a new update service.
	 */
	public UpdateService() {
		// The listener is built once with this service, so every request submitted by
		// startDownload reports to the same listener.
		downloadListener = new UpdateServiceListener(this);
	}

	/**
	 * 更新通知的进度.
	 *
	 * @param percent
	 *            当前下载的百分比
	 */
	final void updateNoticeProgress(int percent) {
		Log.d("UpdateService","updateNoticeUI progress -->> " + percent);
		// Work is posted to the app's handler rather than run on the calling thread, so callers on
		// any thread can use this.
		MLibApp.getInstance().getHandler().post(new UpdateProgressNotifier(this, percent));
	}

	/**
	 * 开始下载更新包.
	 *
	 * @param manager
	 *            the manager to add the task.
	 * @param service
	 *            the service.
	 */
	private void startDownload(HttpGroup manager, UpdateService service) {
        Log.d("UpdateService","download() -->> ");
		FileGuider guider = new FileGuider();
		guider.setSpace(2);
		guider.setImmutable(true);
		// The file name comes from the version, so version "3.2" gives "yxt_app_3.2.apk", and a
		// null version gives "yxt_app_null.apk".
		guider.setFileName("yxt_app_" + appVersion + ".apk");
		guider.setMode(1);
		final HttpRequest request = new HttpRequest();
		request.setUrl(appUrl);
		request.setListener(downloadListener);
		request.setBufferSize(500);
		request.setFileGuider(guider);
		request.setErrorHandled(true);
		request.setAttempts(0);
		// The range start is the breakpoint saved by saveUpdateState, or 0 when none is stored, so
		// a retry continues from the last saved offset.
		request.setRangeStart(CommonUtil.getIntFromPreference("jd_app_breakpoint_transmission", 0));
		downloadTask = manager.submit(request);
		// Keep this service instance.
		updateService = service;
		// 上次更新失败时，显示已下载的进度
		boolean updateFailed = CommonUtil.getBooleanFromPreference("jd_app_update_failed", false);
		// After a failed attempt, the stored percent is shown right away instead of starting the
		// bar from zero.
		if (updateFailed) {
			updateNoticeProgress(ApplicationUpgradeHelper.downLoadPercent());
		}
	}

	/**
	 * 保存下载的状态
	 */
	final void saveUpdateState() {
		// These keys are the ones read back by startDownload and onDownloadError. Failures are
		// only printed, so a lost save means the next resume starts from an older offset.
		try {
			SharedPreferences.Editor ed = CommonUtil.getJdSharedPreferences().edit();
			ed.putInt("jd_app_breakpoint_transmission", downloadProgress);
			ed.putInt("app_apksize", apkSize);
			ed.putString("app_upgrade", appUpgrade);
			ed.putString("app_url", appUrl);
			ed.putString("app_version", appVersion);
			ed.putInt("app_update_percent", downloadPercent);
			ed.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 停止用户的更新.
	 */
	final void stopUpdate() {
		stopSelf();
	}

	/**
	 * 下载出现异常时的处理
	 */
	protected void onDownloadError() {
		// The in-memory progress is replaced by the last persisted breakpoint, so the reported
		// value is where a resume would start.
		downloadProgress = CommonUtil.getIntFromPreference("jd_app_breakpoint_transmission", 0);
        Log.d("UpdateService","onError() mProgress===" + downloadProgress);
        Log.d("UpdateService","onError() mPercent===" + CommonUtil.getIntFromPreference("app_update_percent", 0));
		ExceptionReporter.reportApplicationUpgradeEvent(appUrl, clickTimestamp, "0", downloadProgress + "", "0");
		CommonUtil.putBooleanToPreference("jd_app_update_failed", true);
		stopUpdate();
	}

    public String currentTime() {
        // Formats the current time as hours and minutes, for example "14:05", for the
        // notification's date field.
        return new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
    }

	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Service#onBind(android.content.Intent)
	 */
	@Override
	public IBinder onBind(Intent intent) {
		// No binding is offered; the service works only through startService.
		return null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("UpdateService","startId -->> " + startId);
		// A null intent returns 0 without setting up a notification or starting a download.
		if (intent == null) {
			return 0;
		}
		appUrl = intent.getStringExtra("app_url");
		String app_version = intent.getStringExtra("app_version");
		String app_upgrade = intent.getStringExtra("app_upgrade");
		int appApkSize = intent.getIntExtra("app_apksize", -1);

		// The lock is on the static list, so concurrent starts cannot both add the same URL. An
		// empty URL skips the duplicate check entirely.
		synchronized (pendingUrls) {
			if (!TextUtils.isEmpty(appUrl)) {
				if (pendingUrls.indexOf(appUrl) != -1) {
					return 0;
				} else {
					pendingUrls.add(appUrl);
				}
			}
		}
		appVersion = app_version;
		appUpgrade = app_upgrade;
		apkSize = appApkSize;
		clickTimestamp = intent.getStringExtra("APP_UPDATE_CLICK_TS");
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		// Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for the
		// install service.
		contentIntent = PendingIntent.getService(this, 0, new Intent(MLibApp.getInstance(), InstallApkService.class), PendingIntent.FLAG_CANCEL_CURRENT);
		notification.icon = android.R.drawable.stat_sys_download;
		notification.tickerText = getResources().getString(R.string.install_app_download_start_text);
		notification.contentView = new RemoteViews(getPackageName(), R.layout.app_install_notification);
		notification.contentIntent = contentIntent;
		// The fixed id 1000 makes each later notify update this same entry instead of adding a new
		// one.
		notificationManager.notify(1000, notification);
		notification.contentView.setTextViewText(R.id.app_install_content_view_date, currentTime());
		startDownload(HttpGroupFactory.createDefault(), UpdateService.this);
		return super.onStartCommand(intent, flags, startId);
	}
}

package com.teltenex.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.teltenex.app.activity.InstallApkActivity;

/**
 * Started by a tap on the finished download's notification: opens the install prompt.
 */
public class InstallApkService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Intent install = new Intent(this, InstallApkActivity.class);
		// A service has no task of its own, so starting an activity from it needs NEW_TASK.
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(install);
		stopSelf();
		// Stops at once and is not restarted if killed.
		return START_NOT_STICKY;
	}
}

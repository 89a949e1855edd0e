/*
 * Android Application base that stores itself in a static field during onCreate, installs a
 * process-wide uncaught exception handler, records screen density and caches the ActivityManager.
 * Subclasses supply the main and error activity classes, the loading views and a default drawable.
 * The instance also carries app-wide mutable state such as the current IMyActivity, the JMA
 * running flag and the loading flag. The static networkSetting prepares native code and stored
 * cookies and is run by ConnectionAttempt before each request.
 */
package com.android.app.lib;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.app.lib.login.CookieStore;
import com.android.app.lib.listener.IMainActivity;
import com.android.app.lib.listener.IMyActivity;
import com.android.app.lib.utils.BitmapkitUtils;
import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.JniUtils;
import com.android.app.lib.utils.MyUncaughtExceptionHandler;

public abstract class MLibApp extends Application {

	private static final String TAG = "MLibApp";

	public IMainActivity mainFrameActivity;

	private static BitmapkitUtils mBitmapkitUtils;

	protected IMyActivity activity;
	protected Thread uiThread;
	protected Handler handler;

	// activity manager
	private static ActivityManager activityManager;

	// current state
	private boolean isJMARunning = false;

	/** network initialization state, 0 by default */
	public int networkInitializationState = 0;

	/**
	 * Assigned in onCreate; before that getInstance returns null and getAId throws a
	 * NullPointerException.
	 */
	private static MLibApp mInstance; // application instance

	public boolean loadingflag = true;

	public static void exitAll() {
		Log.d(TAG, "MyApplication exitAll() -->> ");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;

		// Created on the thread running onCreate, the main thread, so the no-argument Handler is
		// bound to its looper and uiThread records that same thread.
		handler = new Handler();
		uiThread = Thread.currentThread();

		// uncaught exception handler
		Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler(
				this));

		// read the density
		try {
			// A failure reading the density is printed and ignored so startup continues.
			DPIUtil.setDensity(getResources().getDisplayMetrics().density);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		// activity manager
		activityManager = (ActivityManager) mInstance
				.getSystemService(Context.ACTIVITY_SERVICE);
	}

	/** Internal Singleton instance */
	public static MLibApp getInstance() {
		return mInstance;
	}

	/**
	 * <p>
	 * the main frame of jma current activity
	 */
	public abstract IMainActivity getMainFrameActivity();

	public abstract Class getMainActivityClass();

	/***
	 * <P>
	 * get the loading progress bar
	 */
	public abstract ProgressBar getLoadingProgressBar();

	public abstract RelativeLayout getLoadingProgressBar2();

	public abstract Class getErrorActivityClass();

	public abstract Drawable getDefalutDrawble();

	/**
	 * Null until networkSetting has run at least once.
	 */
	public static BitmapkitUtils getBitmapkitUtils() {
		return mBitmapkitUtils;
	}

	public IMyActivity getCurrentMyActivity() {
		return activity != null ? activity : null;
	}

	public void setCurrentMyActivity(IMyActivity ma) {
		this.activity = ma;
	}

	public Handler getHandler() {
		return handler;
	}

	public Thread getUiThread() {
		return uiThread;
	}

	public boolean isJMARunning() {
		return isJMARunning;
	}

	public void setJMARunning(boolean isJMARunning) {
		this.isJMARunning = isJMARunning;
	}

	public boolean getloadingFlag() {
		return loadingflag;
	}

	public void setloadingFlag(boolean flag) {
		this.loadingflag = flag;
	}

	/**
	 * Synchronized so concurrent callers do not interleave. Each call replaces mBitmapkitUtils
	 * with a new instance and loads the native library again. An exception from that load is not
	 * caught here and reaches the caller, while failures in getSHN or CookieStore.init only set
	 * isLoadLibFailed on the new instance.
	 */
	public synchronized static void networkSetting() {
		mBitmapkitUtils = new BitmapkitUtils();
		mBitmapkitUtils.loadNativeLibrary();

		// JniUtils library
		try {
			JniUtils.getSHN();

			// local cookies
			CookieStore.init();
		} catch (Throwable e) {
			getBitmapkitUtils().isLoadLibFailed = true;
			e.printStackTrace();
		}
	}

	/**
	 * ANDROID_ID
	 * 
	 * @return ANDROID_ID
	 */
	public static String getAId() {
		// Reads the android_id entry through the application's content resolver; the result is
		// null when no value is stored.
		String ret = Settings.System.getString(mInstance.getContentResolver(),
				"android_id");

		Log.d(TAG, "getAId ret = " + ret);

		return ret;
	}
}

/*
 * Both forms post the toast as a Runnable to MLibApp's handler instead of showing it at once. The
 * one-argument form passes the application instance as the context.
 */
package com.android.app.lib.utils;

import android.content.Context;
import android.widget.Toast;

import com.android.app.lib.MLibApp;

/**
 * Short toasts, shown on the main thread whichever thread asks.
 */
public class ToastUtils {

	public static void showToast(String message) {
		showToast(MLibApp.getInstance(), message);
	}

	public static void showToast(final Context context, final String message) {
		MLibApp.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}

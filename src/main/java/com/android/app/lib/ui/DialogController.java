package com.android.app.lib.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks the user whether to retry what failed; subclasses say what retry and cancel do.
 */
public abstract class DialogController {

	protected AlertDialog alertDialog;

	protected abstract void retry();

	protected abstract void cancel();

	/** Shows the dialog over the activity, on its main thread. */
	protected void init(final Activity activity) {
		// The dialog has to be built and shown on the main thread, so init can be called from any
		// thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Not cancelable: the user has to pick retry or cancel, so one of the two always
				// runs.
				alertDialog = new AlertDialog.Builder(activity).setTitle("提示").setMessage("网络不给力，是否重试？")
						.setCancelable(false)
						.setPositiveButton("重试", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								retry();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								cancel();
							}
						}).create();
				alertDialog.show();
			}
		});
	}
}

/*
 * Runs from the welcome screen and picks the next screen. It opens the guide on a new install, on
 * a missing stored version or on a version differing from the running one, and opens the main
 * screen otherwise. It then finishes the welcome activity.
 */
package com.teltenex.app.activity;

import android.content.Intent;

import com.android.app.lib.MLibApp;
import com.android.app.lib.utils.CommonUtil;
import com.teltenex.app.utils.PrefsUtil;

class SplashNavigator implements Runnable {
	final WelComeActivity activity;

	SplashNavigator(final WelComeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent;
		String string = PrefsUtil.getString2("new_install");
		if ("1".equals(string)
				|| PrefsUtil.getString2("old_version").equals("")
				|| !PrefsUtil.getString2("old_version").equals(
						CommonUtil.getSoftwareVersionCode(MLibApp.getInstance()))) {
			intent = new Intent(activity, GuideActivity.class);
			// Clears the install flag and stores the current version code, so the guide shows
			// again only after the version code changes.
			PrefsUtil.putString2("new_install", "0");
			PrefsUtil.putString2("old_version", CommonUtil
					.getSoftwareVersionCode(MLibApp.getInstance()));
		} else {
			intent = new Intent(activity, MainActivity.class);
		}
		activity.startActivity(intent);
		activity.finish();
	}
}

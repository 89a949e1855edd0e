/*
 * Thin wrapper around View.postOnAnimation, with lint's NewApi check suppressed; MApp.postCompat
 * calls it only on API 16 and later.
 */
package com.teltenex;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("NewApi")
public class ViewPostHelper {

	public static void postOnAnimation(View view, Runnable runnable) {
		view.postOnAnimation(runnable);
	}

}

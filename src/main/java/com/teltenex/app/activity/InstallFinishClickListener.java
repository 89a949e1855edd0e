/*
 * Dialog button handler that finishes the install activity whichever button was pressed.
 */
package com.teltenex.app.activity;

import android.content.DialogInterface;

class InstallFinishClickListener implements DialogInterface.OnClickListener {
	final InstallApkActivity activity;
	InstallFinishClickListener(InstallApkActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
    
	}
	
}

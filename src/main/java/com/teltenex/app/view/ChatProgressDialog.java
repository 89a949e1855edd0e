/*
 * AlertDialog whose content is a progress layout inflated in onCreate; touching outside the dialog
 * dismisses it.
 */
package com.teltenex.app.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.android.app.lib.utils.ImageUtil;
import com.teltenex.app.R;

public class ChatProgressDialog extends AlertDialog {
	
	public ChatProgressDialog(final Context context) {
		super(context);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("ChatProgressDialog", " onCreate -->> ");
		setContentView(ImageUtil.inflate(R.layout.yxt_chat_progress_dialog, null));
		// Outside touches cancel the dialog, so callers must expect it to close before their work
		// ends.
		setCanceledOnTouchOutside(true);
	}
}

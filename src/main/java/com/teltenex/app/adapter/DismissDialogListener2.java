/*
 * Cancel button of the delete dialog; dismisses the dialog the adapter currently holds.
 */
package com.teltenex.app.adapter;

import android.view.View;

class DismissDialogListener2 implements android.view.View.OnClickListener {
	final DeleteItemClickListener parent;

	DismissDialogListener2(DeleteItemClickListener parent) {

		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.adapter.dialog.dismiss();
	}
}

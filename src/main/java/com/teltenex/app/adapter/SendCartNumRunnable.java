/*
 * Runs after a successful delete: broadcasts the adapter's allSelectNum as shoppingCartNum and
 * dismisses the delete dialog.
 */
package com.teltenex.app.adapter;

import android.content.Intent;

import com.teltenex.app.activity.HomeCartActivity;

class SendCartNumRunnable implements Runnable {
	final DeleteCartCallback parent;

	SendCartNumRunnable(DeleteCartCallback parent) {

		this.parent = parent;
	}

	@Override
	public void run() {

		Intent intent = new Intent("com.teltenex.app.adapter.GoodsAdapter");
		// Reaches the adapter through DeleteCartCallback, ConfirmDeleteListener and
		// DeleteItemClickListener in turn.
		intent.putExtra("shoppingCartNum",
				parent.parent.parent.adapter.allSelectNum);
		((HomeCartActivity) parent.parent.parent.adapter.context)
				.sendBroadcast(intent);
		parent.parent.parent.adapter.dialog.dismiss();

	}
}

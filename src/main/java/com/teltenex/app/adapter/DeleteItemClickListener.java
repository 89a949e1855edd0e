/*
 * Opens a two-button confirm dialog for deleting one cart item; the left button dismisses it and
 * the right button runs ConfirmDeleteListener for the captured item.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.model.CartSaleItem;
import com.teltenex.app.view.TwoButtonDialog;

class DeleteItemClickListener implements android.view.View.OnClickListener {

	private final CartSaleItem item;
	final CartGoodsAdapter adapter;

	DeleteItemClickListener(CartGoodsAdapter adapter, CartSaleItem item) {

		this.adapter = adapter;
		this.item = item;

	}

	@Override
	public void onClick(View v) {

		// Stored on the adapter so that the cancel listener and SendCartNumRunnable can dismiss
		// this dialog later.
		adapter.dialog = new TwoButtonDialog(adapter.context);
		adapter.dialog.show();
		adapter.dialog.setMessage("主人~您真的忍心抛弃我吗  T.T");
		adapter.dialog.initLeftButton(adapter.context.getString(R.string.no),
				new DismissDialogListener2(this));
		adapter.dialog.initRightButton(adapter.context.getString(R.string.yes),
				new ConfirmDeleteListener(this, item));

	}
}

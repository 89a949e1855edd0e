/*
 * Opens a two-button confirm dialog when a row's delete icon is tapped, wiring its left button to
 * cancel and its right one to the delete request.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.model.CartSaleItem;
import com.teltenex.app.view.TwoButtonDialog;

class DeleteConfirmListener implements View.OnClickListener {
    final CartGoodsAdapter2 adapter;
    private final CartSaleItem item;

    DeleteConfirmListener(CartGoodsAdapter2 cartGoodsAdapter, CartSaleItem saleItem) {
        this.adapter = cartGoodsAdapter;
        item = saleItem;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is made on every tap and stored on the adapter, where the cancel and finish
        // paths find it to dismiss.
        adapter.deleteDialog = new TwoButtonDialog(adapter.context);
        adapter.deleteDialog.show();
        adapter.deleteDialog.setMessage("主人~您真的忍心抛弃我吗  T.T");
        adapter.deleteDialog.initLeftButton(adapter.context.getString(R.string.no), new CancelDeleteListener(this));
        adapter.deleteDialog.initRightButton(adapter.context.getString(R.string.yes), new ConfirmDeleteListener2(this, item));
    }
}

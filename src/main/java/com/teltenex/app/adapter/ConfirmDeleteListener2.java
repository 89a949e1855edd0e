/*
 * Sends the delete request for one cart item when the dialog's right button is pressed and lets
 * DeleteResponseHandler act on the reply.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.teltenex.app.model.CartSaleItem;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmDeleteListener2 implements View.OnClickListener {
    final DeleteConfirmListener parent;
    private final CartSaleItem item;

    ConfirmDeleteListener2(DeleteConfirmListener deleteConfirmListener, CartSaleItem saleItem) {
        this.parent = deleteConfirmListener;
        item = saleItem;
    }

    @Override
    public void onClick(View arg0) {
        // Clearing first makes the shared list hold only this item's cart id, so the request
        // carries exactly one id.
        parent.adapter.selectedCartIds.clear();
        parent.adapter.selectedCartIds.add(item.cartItemId);
        JSONObject req = new JSONObject();
        try {
            req.put("cart_ids", parent.adapter.selectedCartIds);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        (new DeleteResponseHandler(this)).request("deleteShoppingCart",  req);
    }
}

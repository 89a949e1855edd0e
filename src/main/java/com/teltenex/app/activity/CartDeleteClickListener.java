/*
 * Collects the cart-item ids of the rows selected in HomeCartActivity and sends them in a delete
 * request, whose reply CartDeleteResponseHandler handles.
 */
package com.teltenex.app.activity;

import android.view.View;

import org.json.JSONException;

/** 删除选中的购物车商品 */
class CartDeleteClickListener implements View.OnClickListener {

    final HomeCartActivity activity;

    CartDeleteClickListener(HomeCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cleared first so ids from an earlier delete attempt are not sent again. Each selected
        // position is then mapped through the adapter's current items to its cartItemId.
        this.activity.unusedList.clear();
        for (int i = 0; i < this.activity.selectedPositions.size(); i++) {
            this.activity.unusedList.add(this.activity.cartAdapter.getItems().get(this.activity.selectedPositions.get(i)).cartItemId);

        }

        try {
            this.activity.requestParams.put("cart_ids", this.activity.unusedList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new CartDeleteResponseHandler(this).request("deleteShoppingCart", this.activity.requestParams);

    }

}

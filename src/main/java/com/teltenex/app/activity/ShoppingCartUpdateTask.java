/*
 * Refreshes the cart screen from the lists ShoppingCartLoadCallback filled. It hides the login
 * prompt, broadcasts the selected count under action "HomeCartActivity", then shows either the
 * filled list with its menu and total, or the empty layout.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

class ShoppingCartUpdateTask implements Runnable {
	ShoppingCartUpdateTask(ShoppingCartLoadCallback parent) {
		this.parent = parent;
	}

	final ShoppingCartLoadCallback parent;

	@Override
	public void run() {
		parent.activity.emptyLoginLayout.setVisibility(View.GONE);
		parent.activity.mainActivity.setVisibility(View.VISIBLE);
		Intent shoppingIntent = new Intent("HomeCartActivity");
		shoppingIntent.putExtra("shoppingCartNum", parent.activity.count);
		parent.activity.sendBroadcast(shoppingIntent);
		// A non-empty cart hands cartItems to the adapter and shows totalPrice, formatted by
		// CommonUtil2.formatCents, inside price_1.
		if (parent.activity.cartItems.size() > 0) {
			parent.activity.emptyLayout.setVisibility(View.GONE);
			parent.activity.submitLayout.setVisibility(View.VISIBLE);
			parent.activity.listView.setVisibility(View.VISIBLE);
			parent.activity.setMenuVisible(true);
			parent.activity.cartAdapter.setShowEmptyInfo(true);
			parent.activity.cartAdapter.setItems(parent.activity.cartItems);
			parent.activity.cartAdapter.notifyDataSetChanged();
			parent.activity.totalPriceText.setText(parent.activity.getString(
					R.string.price_1,
					CommonUtil2.formatCents(parent.activity.totalPrice)));
		} else {
			// An empty cart hides the list, the submit bar and the menu, and shows the total as
			// formatted zero.
			parent.activity.emptyLayout.setVisibility(View.VISIBLE);
			parent.activity.setMenuVisible(false);
			parent.activity.submitLayout.setVisibility(View.GONE);
			parent.activity.listView.setVisibility(View.GONE);
			parent.activity.totalPriceText.setText(parent.activity.getString(
					R.string.price_1, CommonUtil2.formatCents(0)));
		}
	}
}

/*
 * Resets ShoppingCartActivity after a successful delete; CartDeleteHandler posts it through MApp.
 * It shows the new total, clears every selection, leaves edit mode, reloads the cart, broadcasts
 * the cart count for the goods list and finally dismisses the activity's dialog. All state it
 * touches is reached through handler.listener.activity.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.model.CartSaleItem;
import com.teltenex.app.utils.CommonUtil2;

class CartDeleteRunnable implements Runnable {

	final CartDeleteHandler handler;
	/**
	 * Total from the server's all_money, shown through CommonUtil2.formatCents.
	 */
	private final int money;

	CartDeleteRunnable(CartDeleteHandler handler, int money) {
		this.handler = handler;
		this.money = money;
	}

	@Override
	public void run() {
		this.handler.listener.activity.totalPriceText.setText("￥" + CommonUtil2.formatCents(money));
		// Both the position list and each item's selected flag are cleared, so the two stay in
		// step.
		this.handler.listener.activity.selectedItems.clear();

		for(int i = 0; i < this.handler.listener.activity.cartAdapter.items.size(); ++i) {
			((CartSaleItem)this.handler.listener.activity.cartAdapter.items.get(i)).selected = false;
		}

		// Leaves edit mode like CartEditClickListener2 does: flag off, select-all icon reset, menu
		// text back and select-all bar hidden.
		this.handler.listener.activity.editing = false;
		this.handler.listener.activity.selectAllIcon.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_unselect);
		this.handler.listener.activity.setMenuText("编辑");
		this.handler.listener.activity.selectAllLayout.setVisibility(View.GONE);
		this.handler.listener.activity.loadCart();
		// tell the goods list about the new cart count
		Intent intent = new Intent("com.teltenex.app.adapter.GoodsAdapter");
		// count was set by CartDeleteHandler from "all_select_num".
		intent.putExtra("shoppingCartNum", this.handler.listener.activity.count);
		this.handler.listener.activity.sendBroadcast(intent);
		this.handler.listener.activity.dialog.dismiss();
	}
}

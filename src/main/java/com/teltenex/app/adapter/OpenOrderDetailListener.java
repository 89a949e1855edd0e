/*
 * Submit button of a store row: broadcasts a HomeCartSubmitAdapter action, then opens an order
 * detail screen for the store's cart goods.
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.view.View;

import com.teltenex.app.activity.OrderDetailActivy;
import com.teltenex.app.activity.SfOrderDetailActivity;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.model.CartStore;

import java.io.Serializable;

class OpenOrderDetailListener implements android.view.View.OnClickListener {
	private final CartStore item;
	final HomeCartCooperAdapter adapter;

	OpenOrderDetailListener(HomeCartCooperAdapter adapter, CartStore item) {

		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("HomeCartSubmitAdapter");
		((BaseActivity) adapter.context).sendBroadcast(intent);
		Intent ordercord=null;
		// A showType of "1" opens OrderDetailActivy and any other value opens
		// SfOrderDetailActivity, so showType must be non-null.
		if(item.showType.equals("1")){
			ordercord = new Intent(adapter.context,OrderDetailActivy.class);
		}else{
			ordercord = new Intent(adapter.context,SfOrderDetailActivity.class);
		}
		// cartGoods is cast to Serializable, so its runtime list type must be serializable.
		ordercord.putExtra("orderitems", (Serializable) item.cartGoods);
		ordercord.putExtra("ordercooper", item);
		((BaseActivity) adapter.context).startActivityForResult(ordercord, 1);
	}
}

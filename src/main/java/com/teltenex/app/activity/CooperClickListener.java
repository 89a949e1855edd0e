/*
 * On click, dismisses the order-detail dialog and then opens FoodsMallCooperActivity, passing the
 * activity's cooper.cooperativeId as the "item_id" extra.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class CooperClickListener implements View.OnClickListener {

	final SfOrderDetailActivity activity;

	CooperClickListener(SfOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.dialog.dismiss();
		Intent intent = new Intent(this.activity, FoodsMallCooperActivity.class);
		intent.putExtra("item_id", this.activity.cooper.cooperativeId);
		this.activity.startActivity(intent);
	}
}

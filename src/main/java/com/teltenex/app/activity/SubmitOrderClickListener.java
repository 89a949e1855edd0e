/*
 * Decides what the submit button does. If fillOrderRequest returns true, it first calls
 * updateUserInfo. It then shows the confirm dialog, shows the benefit dialog or submits directly,
 * depending on the points, ticket and toggle state.
 */
package com.teltenex.app.activity;

import android.view.View;

class SubmitOrderClickListener implements View.OnClickListener {

	final SfOrderDetailActivity activity;

	SubmitOrderClickListener(SfOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if(this.activity.fillOrderRequest()) {
			this.activity.updateUserInfo();
		}

		// Example: discountLimit 100, selectedCount 50, points 0 and ticketId -1 show the confirm
		// dialog. With points 200 and the toggle off, the next branch shows the benefit dialog
		// instead.
		if(this.activity.discountLimit >= this.activity.selectedCount && this.activity.points == 0 && this.activity.ticketId == -1) {
			this.activity.showConfirmDialog();
		} else if(this.activity.ticketId == -1 && !this.activity.usePoints && (this.activity.points != 0 || this.activity.pointsMode != 0)) {
			if(this.activity.points == 0 && this.activity.pointsMode == 0) {
				this.activity.submitOrder();
			} else {
				this.activity.showBenefitDialog();
			}
		} else {
			this.activity.submitOrder();
		}
	}
}

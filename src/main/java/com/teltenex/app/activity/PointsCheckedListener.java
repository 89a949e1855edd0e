/*
 * Recomputes the displayed price when the points toggle changes. Checking it marks points as used,
 * requests the favorable flag, and shows the price after points and ticket. Unchecking clears the
 * points state, shows the ticket section again, and shows the price after the ticket alone if one
 * is applied, or the full price otherwise.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.teltenex.app.utils.CommonUtil2;

class PointsCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final SfOrderDetailActivity activity;

	PointsCheckedListener(SfOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if(isChecked) {
			this.activity.ticketTag = "point_layout";
			// The reply to this request reaches FavorableHideRunnable, which reads the ticketTag
			// set on the line above.
			this.activity.loadFavorableFlag();
			this.activity.usePoints = true;
			this.activity.originalPrice.setVisibility(View.VISIBLE);
			// Negative results are clamped: totalPrice 1000, points 800 and ticketMoney 300 give
			// -100, so 0 is shown instead.
			if(this.activity.totalPrice - this.activity.points - this.activity.ticketMoney < 0) {
				this.activity.preferentialPrice.setText("\uffe5" + CommonUtil2.formatCents(0));
			} else {
				this.activity.preferentialPrice.setText("\uffe5" + CommonUtil2.formatCents(this.activity.totalPrice - this.activity.points - this.activity.ticketMoney));
			}
		} else {
			this.activity.ticketTag = "";
			this.activity.ticketLayout.setVisibility(View.VISIBLE);
			this.activity.usePoints = false;
			if(this.activity.ticketApplied) {
				this.activity.originalPrice.setVisibility(View.VISIBLE);
				this.activity.preferentialPrice.setText("\uffe5" + CommonUtil2.formatCents(this.activity.totalPrice - this.activity.ticketMoney));
			} else {
				this.activity.originalPrice.setVisibility(View.GONE);
				this.activity.preferentialPrice.setText("\uffe5" + CommonUtil2.formatCents(this.activity.totalPrice));
			}
		}

	}
}

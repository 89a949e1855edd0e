/*
 * Fills the order-detail screen from the values IntegralInfoHandler stored on
 * SfOrderDetailActivity; it runs through postToMainThread. It shows the coupon count and points
 * message, and shows the transport row with its fee and tips. It then chooses which of
 * toggleButton and getPointIcon is visible, and sets both price views to totalPrice.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.utils.CommonUtil2;

class IntegralDisplayRunnable implements Runnable {

	final IntegralInfoHandler handler;

	IntegralDisplayRunnable(IntegralInfoHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.activity.discountText.setText("\u6709" + this.handler.activity.pointsMode + "\u5f20\u53ef\u7528\u4f18\u60e0\u5238");
		this.handler.activity.pointDeduction.setText(this.handler.activity.dialogMessage);
		this.handler.activity.transportLayout.setVisibility(View.VISIBLE);
		this.handler.activity.divider1.setVisibility(View.VISIBLE);
		this.handler.activity.transportNum.setText(this.handler.activity.remark);
		this.handler.activity.transportNumText.setText(this.handler.activity.extraNote);
		// Three cases: discountLimit below selectedCount shows only getPointIcon, nonzero points
		// shows only the toggle, and zero points hides both. For example, discountLimit 50 and
		// selectedCount 100 shows the icon whatever points holds.
		if(this.handler.activity.discountLimit < this.handler.activity.selectedCount) {
			this.handler.activity.toggleButton.setVisibility(View.GONE);
			this.handler.activity.getPointIcon.setVisibility(View.VISIBLE);
		} else if(this.handler.activity.points != 0) {
			this.handler.activity.toggleButton.setVisibility(View.VISIBLE);
			this.handler.activity.getPointIcon.setVisibility(View.GONE);
		} else {
			this.handler.activity.toggleButton.setVisibility(View.GONE);
			this.handler.activity.getPointIcon.setVisibility(View.GONE);
		}

		// Both prices start equal; PointsCheckedListener recomputes preferentialPrice when the
		// points toggle changes.
		this.handler.activity.preferentialPrice.setText("\uffe5" + CommonUtil2.formatCents(this.handler.activity.totalPrice));
		this.handler.activity.originalPrice.setText("\uffe5" + CommonUtil2.formatCents(this.handler.activity.totalPrice));
	}
}

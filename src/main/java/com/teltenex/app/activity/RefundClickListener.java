/*
 * Submits a refund from ReimburseActivity after the double-click guard and an empty-reason check.
 * It fills the shared requestParams with reason, order, type and location, then sends
 * refundGoodsOrder with RefundCallback handling the reply.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.utils.CommonUtil2;

import org.json.JSONException;

class RefundClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		if (CommonUtil2.isFastDoubleClick())
			return;
		if (outer.checkFieldEmpty(outer.reimburseContent, "请填写退款原因")) {
			return;
		} else {
		    String string = outer.getTextOf(outer.reimburseContent);
			try {
				outer.requestParams.put("content", string);
				outer.requestParams.put("orderId", outer.orderId);
				outer.requestParams.put("typeId", outer.typeId);
				outer.requestParams.put("location", "order_confirm$value$");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		    new RefundCallback(this).request("refundGoodsOrder", outer.requestParams);
		}
	}

	RefundClickListener(ReimburseActivity o) {
		outer = o;
	}

	final ReimburseActivity outer;
}

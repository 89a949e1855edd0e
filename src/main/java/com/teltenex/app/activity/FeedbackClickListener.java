/*
 * Submits the text typed into a feedback field. Repeated fast taps are dropped, and an empty field
 * shows a fixed toast. Otherwise the text and a "flag" of "dd" are put into a JSON object, which a
 * new FeedbackCallback sends as a "feedbackSubmit" request.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.TextView;

import com.teltenex.app.utils.CommonUtil2;

import org.json.JSONObject;

class FeedbackClickListener implements View.OnClickListener {

	/**
	 * The input view is supplied by FeedbackActivity; its emptiness and text are read through the
	 * activity's isFieldEmpty and getTextOf helpers.
	 */
	private final TextView inputView;
	final FeedbackActivity activity;

	FeedbackClickListener(FeedbackActivity activity, TextView inputView) {
		this.activity = activity;
		this.inputView = inputView;
	}

	@Override
	public void onClick(View view) {
		// isFastDoubleClick drops repeated taps that come too close together.
		if(!CommonUtil2.isFastDoubleClick()) {
			boolean isEmpty = this.activity.isFieldEmpty(this.inputView);
			String content;
			JSONObject params;
			if(isEmpty) {
				content = "\u53cd\u9988\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a";
				this.activity.showToastOnMain(content);
			} else {
				content = this.activity.getTextOf(this.inputView);
				params = new JSONObject();

				try {
					params.put("content", content);
					params.put("flag", "dd");
				} catch (Exception e) {
					;
				}

				(new FeedbackCallback(this)).request("feedbackSubmit", params);
			}
		}

	}
}

/*
 * Handles the judgeRefundGoodsOrder response and acts only when code is "0". Then a non-empty
 * errorCode shows errorMsg as a toast; otherwise the confirmation dialog is posted to the row
 * view. Any other code is ignored.
 */
package com.teltenex.app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.net.BaseJsonRequest;

class RefundJudgeCallback extends BaseJsonRequest {
    private final View itemView;
    private final int position;
    final OrderListAdapter adapter;

    RefundJudgeCallback(OrderListAdapter adapter, View v, int position) {
        this.adapter = adapter;
        itemView = v;
        this.position = position;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        if ("0".equals(json.optString("code"))) {
            String errorCode = json.optString("errorCode");
            String errorMsg = json.optString("errorMsg");
            if (!TextUtils.isEmpty(errorCode)) {
                ((BaseActivity) adapter.context).showToastOnMain(errorMsg);
            } else {
                // View.post runs the runnable on the UI thread, whatever thread delivers the
                // response.
                itemView.post(new RefundConfirmRunnable(this, itemView, position));
            }
        }
    }
}

/*
 * Handles the pay-order response on OrderPayActivty. A code other than "0" gives a fixed toast.
 * Code "0" with an errorCode stores errorMsg in remark and, if it is non-empty, toasts it and
 * posts PayOrderFailedRunnable. Code "0" without errorCode toasts a fixed message and posts
 * PaySuccessJumpRunnable.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class PayOrderCallback extends BaseJsonRequest
{
    final OrderPayActivty activity;

    PayOrderCallback(OrderPayActivty orderpayactivty)
    {
        activity = orderpayactivty;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        activity.log(jsonobjectproxy.toString());
        if("0".equals(jsonobjectproxy.optString("code")))
        {
            if(!TextUtils.isEmpty(jsonobjectproxy.optString("errorCode")))
            {
                activity.remark = jsonobjectproxy.optString("errorMsg");
                // With an empty errorMsg only a fixed toast is shown, and the status views stay
                // unchanged because no runnable is posted.
                if(!TextUtils.isEmpty(activity.remark))
                {
                    activity.showToastOnMain(activity.remark);
                    OrderPayActivty.postToMainThread(new PayOrderFailedRunnable(this));
                } else
                {
                    activity.showToastOnMain("\u9519\u8BEF\u4FE1\u606F\u83B7\u53D6\u5931\u8D25");
                }
            } else
            {
                activity.showToastOnMain("\u4ED8\u6B3E\u6210\u529F");
                OrderPayActivty.postToMainThread(new PaySuccessJumpRunnable(this));
            }
        } else
        {
            activity.showToastOnMain("\u670D\u52A1\u5668\u83B7\u53D6\u6570\u636E\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
        }
    }
}

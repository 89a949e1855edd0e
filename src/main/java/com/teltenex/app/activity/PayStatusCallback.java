/*
 * Handles a status response for OrderPayActivty, reached through the activity field of its
 * OrderPayDispatchRunnable host. Its error branches match PayOrderCallback but post
 * PayFailedRunnable for a non-empty errorMsg; on success it stores shop_name as subjectName and
 * posts ShopNameLoadedRunnable.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class PayStatusCallback extends BaseJsonRequest
{
    /**
     * Host whose activity field is the OrderPayActivty this callback updates.
     */
    final OrderPayDispatchRunnable host;

    PayStatusCallback(OrderPayDispatchRunnable runnable)
    {
        host = runnable;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        host.activity.log(jsonobjectproxy.toString());
        if("0".equals(jsonobjectproxy.optString("code")))
        {
            if(!TextUtils.isEmpty(jsonobjectproxy.optString("errorCode")))
            {
                host.activity.remark = jsonobjectproxy.optString("errorMsg");
                if(!TextUtils.isEmpty(host.activity.remark))
                {
                    host.activity.showToastOnMain(host.activity.remark);
                    OrderPayActivty.postToMainThread(new PayFailedRunnable(this));
                } else
                {
                    host.activity.showToastOnMain("\u9519\u8BEF\u4FE1\u606F\u83B7\u53D6\u5931\u8D25");
                }
            } else
            {
                // subjectName is assigned before ShopNameLoadedRunnable is posted, so whatever
                // that runnable triggers already sees the new value.
                host.activity.subjectName = jsonobjectproxy.optString("shop_name");
                OrderPayActivty.postToMainThread(new ShopNameLoadedRunnable(this));
            }
        } else
        {
            host.activity.showToastOnMain("\u670D\u52A1\u5668\u83B7\u53D6\u6570\u636E\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
        }
    }
}

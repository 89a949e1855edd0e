/*
 * Handles the JSON reply of a draw request for a DrawButtonClickListener and moves the user-facing
 * result onto the main thread, either as an error message or as a gift-code payload.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class DrawResultCallback extends BaseJsonRequest
{
    final DrawButtonClickListener owner;

    DrawResultCallback(DrawButtonClickListener drawbuttonclicklistener)
    {
        owner = drawbuttonclicklistener;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        Log.d(logTag, (new StringBuilder("json = ")).append(jsonobjectproxy.toString()).toString());
        // The dangling else binds to the inner errorCode test, so a code other than "0" does
        // nothing; with code "0", a non-empty errorCode shows errorMsg, or a fixed toast when
        // errorMsg is empty.
        if(jsonobjectproxy.optString("code").equals("0"))
            if(!TextUtils.isEmpty(jsonobjectproxy.optString("errorCode")))
            {
                String s = jsonobjectproxy.optString("errorMsg");
                if(!TextUtils.isEmpty(s))
                    DrawActivity.postToMainThread(new OrderFormMessageRunnable(this, s));
                else
                    owner.activity.showToastOnMain("\u9519\u8BEF\u4FE1\u606F\u83B7\u53D6\u5931\u8D25");
            } else
            {
                // No errorCode means success, and the whole reply object is handed to the main
                // thread.
                DrawActivity.postToMainThread(new GiftCodeRunnable(this, jsonobjectproxy));
            }
    }
}

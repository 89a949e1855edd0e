/*
 * Reads the total "all_select_num" from the reply into the activity's unusedCounter, without
 * checking code or errorCode. It then posts a SelectedNumUpdateTask, which shows that number in
 * shoppingCartNum.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

class DetailInfoCallback extends BaseJsonRequest {

    @Override
    public void handleResponse(JSONObjectProxy jsonObject) {
        activity.log("json = " + jsonObject.toString());

        // The field is written before the task is posted, so the task reads the new value.
        activity.unusedCounter = jsonObject
                .optInt("all_select_num");

        // The view update is posted to the main thread.
        MApp.getInstance2().post(new SelectedNumUpdateTask(this));
    }

    DetailInfoCallback(FoodsMAllCooperDetailActivity ctx2) {
        activity = ctx2;
    }

    final FoodsMAllCooperDetailActivity activity;
}

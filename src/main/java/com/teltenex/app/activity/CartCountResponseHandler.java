/*
 * Stores the all_select_num value of the cart-count reply in the activity's tabOffset. It then
 * posts a CartBadgeUpdater to the app handler to refresh the badge.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

class CartCountResponseHandler extends BaseJsonRequest {
    
    final MainActivity activity;
    
    CartCountResponseHandler(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());
        // A missing key gives 0, which hides the badge.
        activity.tabOffset = json.optInt("all_select_num");
        
        
        MApp.getInstance2().getHandler().post(new CartBadgeUpdater(this));
    }

}

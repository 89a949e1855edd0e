/*
 * On the logout reply, calls needsActivityRegistration on the logout activity and then refreshes
 * the main screen's tab page at index 2. The reply's contents are not read.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.activity.base.TabPage;
import com.teltenex.app.net.BaseJsonRequest;

class LogoutResponseHandler extends BaseJsonRequest {
    
    final LogoutActivity activity;
    
    LogoutResponseHandler(final LogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {

        activity.needsActivityRegistration();
        
        TabPage page_2 = MainActivity.tabPages.get(2);
        
        page_2.onPageRefresh();
        
    }
}

package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.model.Banner;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.view.ItemClickListener2;

/**
 * Banner click handler for the mall carousel; routes the banner's toModel through routes to
 * an Activity class name.
 */
class MallItemListener implements ItemClickListener2 {
    final FoodsMallActivity activity;

    MallItemListener(FoodsMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Banner banner, int position, View view) {
        // Clicks are dropped until the carousel's loop is enabled.
        if (!activity.cycleViewPager.isLoopEnabled()) {
            return;
        }

        // getActivityClass is called again below, so it must return the same name for the same toModel
        // on each call.
        if (activity.routes.getActivityClass(banner.toModel) != null && !banner.toModel.equals("")) {
            // "Chat" is handled apart from the class-name route and opens no Activity here.
            if (banner.toModel.equals("Chat")) {
                if (LoginManager.isLoggedIn()) {
                    CommonUtil2.registerAndLogin(activity, null, 0);
                }
            } else {
                try {
                    Intent intent = new Intent(activity, Class.forName(activity.routes.getActivityClass(banner.toModel)));
                    intent.putExtra("toWhere", activity.routes.getActivityClass(banner.toModel));
                    // The literal text "null" means no parameter, so the extra is only set for any
                    // other value.
                    if (!banner.clickToParam.equals("null")) {
                        intent.putExtra("click_to_param", banner.clickToParam);
                    }
                    activity.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

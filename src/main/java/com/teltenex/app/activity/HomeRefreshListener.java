/*
 * Handles pull-to-refresh on the home scroll view by reloading the first list page and the
 * banners, and by resetting the school label from the login state.
 */
package com.teltenex.app.activity;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.model.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** 刷新事件监听 */
class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final HomeActivity activity;

    HomeRefreshListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The spinner is stopped at once, before any reload. The whole reload is skipped when
        // bannerPager is still null or HomeActivity.isFastClick returns true.
        activity.scrollView.onRefreshComplete();// 刷新完毕
        if (activity.bannerPager != null) {
            if (!HomeActivity.isFastClick()) {
                // 列表信息获取
                activity.loadFirstPage();
                //选择学校
                if (LoginManager.isLoggedIn()) {
                    activity.schoolText.setText(UserInfo.getSchoolName());
                } else {
                    activity.schoolText.setText("尚未登录哦");
                }
                activity.loadBanners();//推荐位的图片信息
            }
        }
    }

}

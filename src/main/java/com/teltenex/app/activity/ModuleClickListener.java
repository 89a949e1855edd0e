/*
 * Opens the screen mapped to a tapped banner article. dataHelper.getActivityClass turns
 * article.toModel into a class name, which is loaded by reflection and started. That name is sent
 * as the toWhere extra, and clickToParam is added unless it is the text "null". The Chat model
 * instead calls CommonUtil2.registerAndLogin for a logged-in user and does nothing otherwise.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.model.Article;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.view.ItemClickListener;

/** 模块点击事件 */
class ModuleClickListener implements ItemClickListener {

    final HomeActivity activity;

    ModuleClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Article article, int position, View v) {
        // The pager must be ready and toModel must map to a class name; an empty toModel is also
        // skipped, though getActivityClass runs on it first.
        if (this.activity.bannerPager.isLoopEnabled() && this.activity.dataHelper.getActivityClass(article.toModel) != null && !article.toModel.equals("")) {
            if (article.toModel.equals("Chat")) {
                if (LoginManager.isLoggedIn()) {
                    CommonUtil2.registerAndLogin(this.activity, null, 0);
                }
            } else {
                try {
                    // A name that resolves to no class throws ClassNotFoundException, which is
                    // printed, and the tap then has no effect.
                    Intent intent = new Intent(this.activity, Class.forName(this.activity.dataHelper.getActivityClass(article.toModel)));
                    intent.putExtra("toWhere", this.activity.dataHelper.getActivityClass(article.toModel));
                    if (!article.clickToParam.equals("null")) {
                        intent.putExtra("click_to_param", article.clickToParam);
                    }
                    this.activity.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}

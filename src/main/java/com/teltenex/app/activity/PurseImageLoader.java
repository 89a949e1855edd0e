/*
 * Shows or hides memberTypeView based on the URL kept in balanceText, and loads the image with
 * ImageLoader when it is shown.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

class PurseImageLoader implements Runnable {
    final PurseImageCallback callback;

    PurseImageLoader(PurseImageCallback purseImageCallback) {
        this.callback = purseImageCallback;
    }

    @Override
    public void run() {
        // Only text that is neither the literal "null" nor empty is loaded; anything else hides
        // the view with GONE.
        if (!"null".equals(callback.activity.balanceText)
                && !"".equals(callback.activity.balanceText)) {
            callback.activity.memberTypeView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(
                    callback.activity.balanceText,
                    callback.activity.memberTypeView,
                    new PurseImageLoadingListener(this));
        } else {
            callback.activity.memberTypeView.setVisibility(View.GONE);
        }
    }
}

/*
 * Redraws the VIP level area on the main thread from the fields set by VipLevelCallback: the
 * message text, the progress bar, and a rounded level image loaded from a URL.
 */
package com.teltenex.app.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.android.app.lib.utils.CommonUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class VipLevelUpdater implements Runnable {
    final VipLevelCallback parent;

    VipLevelUpdater(VipLevelCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.vipInfoView.setText(parent.activity.userName);
        // Checking for zero keeps the next branch from dividing by it; a zero level_exp shows the
        // bar full at 100.
        if (parent.activity.pointPercent == 0.0F) {
            parent.activity.pointValue = 100;
            parent.activity.pointProgressBar.setProgress(parent.activity.pointValue);
        } else {
            // Progress is experience_num divided by level_exp, scaled by 100 and truncated to an
            // int.
            parent.activity.pointValue = (int) ((parent.activity.nextPointPercent / parent.activity.pointPercent) * 100.0F);
            parent.activity.pointProgressBar.setProgress(parent.activity.pointValue);
        }
        // A literal "null" or empty URL hides the level image and skips loading it.
        if ("null".equals(parent.activity.vipLevelText) || "".equals(parent.activity.vipLevelText)) {
            parent.activity.memberTypeImage.setVisibility(View.GONE);
            return;
        }
        parent.activity.memberTypeImage.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(parent.activity.vipLevelText, parent.activity.memberTypeImage, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The loaded bitmap is replaced with a rounded copy from CommonUtil; this listener
                // ignores failures.
                parent.activity.memberTypeImage.setImageBitmap(CommonUtil.toRoundBitmap(loadedImage));
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }
        });
    }
}

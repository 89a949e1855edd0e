/*
 * Resizes an image view once its bitmap has loaded. The bitmap's pixel size is treated as laid out
 * for a 720-wide screen and scaled to the real screen width, which comes from the updater's
 * callback activity. Start, failure and cancel events do nothing.
 */
package com.teltenex.app.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ScaledImageListener implements ImageLoadingListener {
    final LevelProgressUpdater updater;

    ScaledImageListener(LevelProgressUpdater progressUpdater) {
        this.updater = progressUpdater;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ViewGroup.LayoutParams layoutParam = view.getLayoutParams();
        if (loadedImage != null) {
            // Both sides are scaled by screenWidth, which keeps the aspect ratio: a 360x200 bitmap
            // on a 1080-wide screen becomes 540x300.
            layoutParam.width = (int) (loadedImage.getWidth() / 720.0f * updater.callback.activity.screenWidth);
            layoutParam.height = (int) (loadedImage.getHeight() / 720.0f * updater.callback.activity.screenWidth);
            view.setLayoutParams(layoutParam);
            view.invalidate();
        }
    }

    public void onLoadingCancelled(String imageUri, View view) {
    }

}

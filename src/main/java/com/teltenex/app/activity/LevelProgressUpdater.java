/*
 * Renders the level data that LevelInfoCallback stored on MineActivity: the progress bar,
 * vipInfoText from memberLevel, and the level icon loaded from avatarUrl.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

class LevelProgressUpdater implements Runnable {
    final LevelInfoCallback callback;

    LevelProgressUpdater(LevelInfoCallback levelInfoCallback) {
        this.callback = levelInfoCallback;
    }

    @Override
    public void run() {
        // A zero level_exp would make the division below divide by zero, so in that case the bar
        // is set full at 100.
        if (callback.activity.touchStartX == 0.0f) {
            callback.activity.pointProgress = 100;
            callback.activity.pointProgressBar
                    .setProgress(callback.activity.pointProgress);
        } else {
            // Example: experience_num 120 over level_exp 120 gives 100; the result is cast to int
            // before setProgress.
            callback.activity.pointProgress = (int) (callback.activity.touchStartY
                    / callback.activity.touchStartX * 100.0F);
            callback.activity.pointProgressBar
                    .setProgress(callback.activity.pointProgress);
        }
        callback.activity.vipInfoText.setText(callback.activity.memberLevel);

        // Only a URL that is neither the literal text "null" nor empty makes the icon visible and
        // loads it; otherwise the icon is removed with GONE.
        if (!"null".equals(callback.activity.avatarUrl)
                && !"".equals(callback.activity.avatarUrl)) {
            callback.activity.memberTypeIcon.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().displayImage(
                    callback.activity.avatarUrl,
                    callback.activity.memberTypeIcon,
                    new ScaledImageListener(this));
        } else {
            callback.activity.memberTypeIcon.setVisibility(View.GONE);
        }
    }
}

/*
 * Fades the detail screen's header as the page scrolls. The scroll offset is clamped to
 * 0..dp320Px, and the two header buttons switch between two drawable sets at dp160Px, each fading
 * with the offset. The title text shows only at the full offset. DetailLoadedTask installs this
 * listener; it reads the activity's view fields and writes the current button backgrounds back
 * into leftBtnBackground and rightBtnBackground, which the branch for exactly dp160Px relies on.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.ScrollView;

import com.teltenex.app.R;

class ScrollListener implements com.teltenex.app.view.ScrollListener {
    ScrollListener(DetailLoadedTask task) {
        this.task = task;
    }

    @Override
    public void onScrollChanged(ScrollView view, int x, int y, int oldx,
                                int oldy) {

        // Clamping keeps the alpha arithmetic within 0..255. For example, with dp320Px 960, a y of
        // 1200 becomes 960 and a y of -30 becomes 0.
        if (y > task.callback.activity.dp320Px) {
            y = task.callback.activity.dp320Px;
        } else if (y < 0) {
            y = 0;
        }

        // After clamping this holds only when y equals dp320Px, so the title appears only once the
        // page is scrolled that far.
        if (y >= task.callback.activity.dp320Px) {
            task.callback.activity.titleText.setVisibility(View.VISIBLE);
        } else {
            task.callback.activity.titleText.setVisibility(View.GONE);
        }

        // Above dp160Px the plain drawables fade in with alpha (y - dp160Px) * 255 / dp160Px,
        // using integer division. With dp160Px 480 and y 720, that gives 240 * 255 / 480 = 127.
        // The division needs dp160Px to be non-zero.
        if (y > task.callback.activity.dp160Px) {

            task.callback.activity.leftBtn.setBackgroundDrawable(task.callback.activity
                    .getResources().getDrawable(R.drawable.yxt_goods_detail_back));
            task.callback.activity.rightBtn.setBackgroundDrawable(task.callback.activity
                    .getResources().getDrawable(R.drawable.yxt_goods_detail_service));
            // Backgrounds are read back after setBackgroundDrawable, so the fields hold the
            // drawables the buttons actually use.
            task.callback.activity.leftBtnBackground = task.callback.activity.leftBtn
                    .getBackground();
            task.callback.activity.rightBtnBackground = task.callback.activity.rightBtn
                    .getBackground();
            // mutate() gives the drawable its own state, so changing its alpha does not change
            // other drawables loaded from the same resource.
            task.callback.activity.leftBtnBackground.mutate().setAlpha(
                    (y - task.callback.activity.dp160Px) * 255
                            / task.callback.activity.dp160Px + 0);
            task.callback.activity.leftBtn
                    .setBackgroundDrawable(task.callback.activity.leftBtnBackground);
            task.callback.activity.rightBtnBackground.mutate().setAlpha(
                    (y - task.callback.activity.dp160Px) * 255
                            / task.callback.activity.dp160Px + 0);
            task.callback.activity.rightBtn
                    .setBackgroundDrawable(task.callback.activity.rightBtnBackground);

        } else if (y == task.callback.activity.dp160Px) {
            // At exactly dp160Px no drawable is replaced; the backgrounds stored by the last call
            // are made fully transparent.
            task.callback.activity.rightBtnBackground.setAlpha(0);
            task.callback.activity.leftBtnBackground.setAlpha(0);
        } else {
            // Below dp160Px the "_1" drawables fade out with alpha 255 - y * 255 / dp160Px. So y 0
            // gives 255, and with dp160Px 480, y 240 gives 255 - 127 = 128.
            task.callback.activity.leftBtn.setBackgroundDrawable(task.callback.activity
                    .getResources().getDrawable(R.drawable.yxt_goods_detail_back_1));
            task.callback.activity.rightBtn.setBackgroundDrawable(task.callback.activity
                    .getResources().getDrawable(R.drawable.yxt_goods_detail_service_1));
            task.callback.activity.leftBtnBackground = task.callback.activity.leftBtn
                    .getBackground();
            task.callback.activity.rightBtnBackground = task.callback.activity.rightBtn
                    .getBackground();
            task.callback.activity.leftBtnBackground.mutate().setAlpha(
                    255 - (y * 255 / task.callback.activity.dp160Px + 0));
            task.callback.activity.leftBtn
                    .setBackgroundDrawable(task.callback.activity.leftBtnBackground);
            task.callback.activity.rightBtnBackground.mutate().setAlpha(
                    255 - (y * 255 / task.callback.activity.dp160Px + 0));
            task.callback.activity.rightBtn
                    .setBackgroundDrawable(task.callback.activity.rightBtnBackground);
        }
        task.callback.activity.titleLayout.setAlpha(y * 255
                / task.callback.activity.dp320Px + 0);

    }

    final DetailLoadedTask task;
}

/*
 * Opens the draw screen and finishes the points screen, which takes the points screen off the back
 * stack instead of leaving it under the draw screen.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class PointsDrawClickListener implements View.OnClickListener {
    final MypointsActivity activity;

    PointsDrawClickListener(MypointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DrawActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}

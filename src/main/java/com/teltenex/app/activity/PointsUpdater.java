/*
 * Posted by PointsInfoCallback to redraw the points screen from the fields it filled: the header
 * image, the animated point counter, and either the item list or its empty state.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

class PointsUpdater implements Runnable {
    private final int points;
    final PointsInfoCallback parent;

    PointsUpdater(PointsInfoCallback parent, int points) {
        this.parent = parent;
        this.points = points;
    }

    @Override
    public void run() {
        // An empty picUrl hides the image view instead of starting a load.
        if (!"".equals(parent.activity.picUrl)) {
            ImageLoader.getInstance().displayImage(parent.activity.picUrl, parent.activity.pointsImage);
        } else {
            parent.activity.pointsImage.setVisibility(View.GONE);
        }
        parent.activity.pointsView.setNumber(points);
        parent.activity.pointsView.setDuration(1000L);
        parent.activity.pointsView.start();
        // When there are items, the list is shown and the empty layout hidden, and the early
        // return keeps the fallback below from undoing that. With no items, only the empty layout
        // stays visible.
        if (parent.activity.pointItems.size() > 0) {
            parent.activity.pointAdapter.setShowEmptyInfo(true);
            parent.activity.pointAdapter.setItems(parent.activity.pointItems);
            parent.activity.pointAdapter.notifyDataSetChanged();
            parent.activity.emptyLayout.setVisibility(View.GONE);
            parent.activity.pointList.setVisibility(View.VISIBLE);
            return;
        }
        parent.activity.pointList.setVisibility(View.GONE);
        parent.activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}

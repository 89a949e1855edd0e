package com.teltenex.app.activity;

import android.view.View;

/**
 * Shows the notice bar with the loaded text.
 */
class TrumpetUpdateRunnable
    implements Runnable
{
    final TrumpetCallback owner;

    TrumpetUpdateRunnable(TrumpetCallback trumpetcallback)
    {
        owner = trumpetcallback;
    }

    public void run()
    {
        owner.activity.noticeLayout.setVisibility(View.VISIBLE);
        owner.activity.advertText.setText(owner.activity.orderNumber);
        // invalidate forces a redraw after the text has been set.
        owner.activity.advertText.invalidate();
    }
}

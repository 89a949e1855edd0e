package com.teltenex.app.activity;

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
        owner.activity.noticeLayout.setVisibility(0);
        owner.activity.advertText.setText(owner.activity.orderNumber);
        // invalidate forces a redraw after the text has been set.
        owner.activity.advertText.invalidate();
    }
}

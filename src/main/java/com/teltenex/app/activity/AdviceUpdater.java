package com.teltenex.app.activity;

import android.view.View;

/**
 * Main-thread step that shows or hides the advice strip and fills the carousel's banner views.
 */
class AdviceUpdater implements Runnable {
    final AdviceCallback owner;

    AdviceUpdater(AdviceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.adviceItems.size() > 0) {
            owner.activity.searchBanner.setVisibility(View.VISIBLE);
            // pad both ends (last item first, first item last) so the carousel can wrap around
            owner.activity.bannerUrls.add(owner.activity.createBannerView(owner.activity.adviceItems.get(owner.activity.adviceItems.size() - 1).imgUrl));
            // For items A, B, C the views come out as C, A, B, C, A: size plus two entries.
            for (int i = 0; i < owner.activity.adviceItems.size(); i++) {
                owner.activity.bannerUrls.add(owner.activity.createBannerView(owner.activity.adviceItems.get(i).imgUrl));
            }
            owner.activity.bannerUrls.add(owner.activity.createBannerView(owner.activity.adviceItems.get(0).imgUrl));
            owner.activity.cycleViewPager.setData(owner.activity.bannerUrls, owner.activity.adviceItems, owner.activity.itemClickListener);
            owner.activity.cycleViewPager.refreshAdapter();
        } else {
            // An empty list hides the whole strip instead of showing an empty carousel.
            owner.activity.searchBanner.setVisibility(View.GONE);
        }
    }
}

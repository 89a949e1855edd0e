/*
 * Rebuilds the home banner from recommendList: it pads the view list at both ends, hands it to
 * bannerPager and turns auto play on.
 */
package com.teltenex.app.activity;

/** 界面更新 */
class CooperListUpdateRunnable implements Runnable {

    final CooperListResponseHandler handler;

    CooperListUpdateRunnable(CooperListResponseHandler handler) {
        this.handler = handler;
    }


    @Override
    public void run() {
        if (handler.activity.recommendList.size() > 0) {
            // 首页推荐位的图片添加
            handler.activity.bannerUrls.clear();
            // The order is last item, all items, first item. For articles A, B, C the views are C,
            // A, B, C, A, so bannerUrls holds two more entries than recommendList, while
            // recommendList itself is passed to the pager unpadded.
            handler.activity.bannerUrls.add(handler.activity.createBannerView(handler.activity.recommendList.get(handler.activity.recommendList.size() - 1).imgUrl));
            for (int i = 0; i < handler.activity.recommendList.size(); i++) {
                handler.activity.bannerUrls.add(handler.activity.createBannerView(handler.activity.recommendList.get(i).imgUrl));
            }
            handler.activity.bannerUrls.add(handler.activity.createBannerView(handler.activity.recommendList.get(0).imgUrl));
            handler.activity.bannerPager
                    .setData(handler.activity.bannerUrls, handler.activity.recommendList, handler.activity.bannerListener);//推荐图片的跳转
            handler.activity.bannerPager.setAutoPlay(true);

        }

    }

}

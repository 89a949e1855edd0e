/*
 * Receives POI search notifications for a RouteGuideSearchPanel and writes the outcome back into
 * that panel's package-private fields. Only events whose what value is 3 are handled; type 258 is
 * the branch that logs success and type 259 the branch that logs failure. On success, the result
 * list goes to the panel's map layer, the loading indicator closes and the search button becomes
 * clickable. On failure in mode 0, the search is reissued in mode 1 if a network is available.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideHud;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.jar.JarUtils;
import com.teltenex.app.R;

class PoiSearchObserver implements BNPoiSearcherObserver {
    /**
     * The panel whose fields this observer reads and writes; the retry reuses its searchCatalog
     * and searchCircle.
     */
    final RouteGuideSearchPanel owner;

    PoiSearchObserver(RouteGuideSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void update(BNSubject subject, int what, int type, Object arg) {
        LogUtil.e("RouteGuide", "event:" + type);
        if (3 == what) {
            switch(type) {
                case 258:
                    LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog success, netmode = " + ((BNPoiSearcherObserver.SearchArg)arg).mNetMode);
                    if (((BNPoiSearcherObserver.SearchArg)arg).mPoiList.size() > 0) {
                        String message = JarUtils.getResources().getString(R.string.more_jd_feedback) + ((BNPoiSearcherObserver.SearchArg)arg).mPoiList.size() + JarUtils.getResources().getString(R.string.more_jd_about);
                    } else {
                        JarUtils.getResources().getString(R.string.more_jd_current_version_name);
                    }

                    // This runs before searchDone is set. Raising searchCount above zero makes the
                    // panel's later searches center on the screen instead of on the car.
                    this.owner.updateBackgroundLayer(((BNPoiSearcherObserver.SearchArg)arg).mPoiList);
                    RouteGuideHud.getInstance().dismissLoading();
                    this.owner.setButtonImage(R.drawable.emoji_1f3c6);
                    this.owner.searchDone = true;
                    this.owner.searchButton.setClickable(true);
                    ++this.owner.searchCount;
                    break;
                case 259:
                    LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog failed, netmode = " + ((BNPoiSearcherObserver.SearchArg)arg).mNetMode);
                    // Mode 0 is the mode startSpaceSearch chooses when local search is supported,
                    // so a failure there falls back to an online search instead of ending.
                    if (((BNPoiSearcherObserver.SearchArg)arg).mNetMode == 0) {
                        if (!NetworkUtils.isNetworkAvailable(this.owner.activity)) {
                            TipTool.onCreateToastDialog(this.owner.activity, JarUtils.getResources().getString(R.string.more_jd_app_recommend));
                            RouteGuideHud.getInstance().dismissLoading();
                        } else {
                            LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog try ONLINE");
                            // This retries with the same catalog and circle in mode 1 with 20
                            // results, which are the values startSpaceSearch uses for its online
                            // case. If the searcher refuses the request, the loading indicator is
                            // closed here instead.
                            if (!BNPoiSearcher.getInstance().asynSpaceSearchByCatalog(this.owner.searchCatalog, this.owner.searchCircle, 20, 1)) {
                                RouteGuideHud.getInstance().dismissLoading();
                            }
                        }
                    } else {
                        LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog failed when ONLINE");
                        TipTool.onCreateToastDialog(this.owner.activity, JarUtils.getResources().getString(R.string.more_jd_paper));
                        RouteGuideHud.getInstance().dismissLoading();
                    }
            }
        }

    }
}

/*
 * Builds a route-guidance panel that searches for points of interest by category around the car or
 * the map center, shows the hits on map layer 4, and lets the user add a chosen hit as a via
 * point. A tap on one of four category views sets searchCatalog and searchNetMode and calls
 * startSpaceSearch, which sends an asynchronous catalog search. PoiSearchObserver receives the
 * result and calls back into updateBackgroundLayer, setButtonImage and the package-private fields.
 * showPoiAt then centers on one result and opens the via panel, while startOverviewMode and
 * returnToRouteGuide switch between the overview and normal panels.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.PoiSearchModel;
import com.baidu.navisdk.model.datastruct.SearchCircle;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.navisdk.ui.routeguide.control.MapViewController;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideController;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideHud;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.teltenex.app.R;

import java.util.ArrayList;
import java.util.Iterator;

public class RouteGuideSearchPanel extends BasePanelView implements View.OnClickListener {

    private ViewGroup container;
    private LinearLayout normalPanel;
    private ImageView transparentIcon;
    private TextView chatContactText;
    private TextView categoryText;
    private ImageView lineImage;
    private RelativeLayout catalogLayout;
    private ImageView catalogIcon;
    private TextView dragRefreshText;
    private RelativeLayout pointLayout;
    private RelativeLayout whiteLayout;
    private TextView grayText;
    private RelativeLayout backgroundLayout;
    private ImageView infoIcon;
    private TextView distanceText;
    private LinearLayout searchBgLayout;
    private RelativeLayout viaPanel;
    private ImageView viaIcon;
    private LinearLayout overviewPanel;
    private TextView titleText;
    private TextView poiNameText;
    private View rootView;
    private SearchPoi selectedPoi;
    private String[] catalogNames;
    private String[] themeNames;
    private View[] categoryViews;
    /**
     * Set by onClick to the index (0 to 3) of the tapped category, and -1 until the first tap. It
     * chooses the search radius and is passed to updateBkgCache.
     */
    private int searchNetMode = -1;
    ImageButton searchButton;
    /**
     * Number of successful searches, raised by the observer. While it is 0, a search centers on
     * the car position.
     */
    int searchCount = 0;
    /**
     * These are package-private so PoiSearchObserver can reuse them for its online retry.
     * searchCircle stays null until the first startSpaceSearch.
     */
    int searchCatalog;
    SearchCircle searchCircle;
    Activity activity;
    /**
     * True between startOverviewMode and returnToRouteGuide. It decides what back does and which
     * panel showPoiAt leaves visible.
     */
    private boolean isOverviewShown = false;
    /**
     * Registered with the searcher in the constructor and removed in release; both calls must use
     * this same instance.
     */
    private BNPoiSearcherObserver poiObserver = new PoiSearchObserver(this);
    /**
     * Becomes true after the first successful result and is never reset here. retrySearchIfReady
     * does nothing until then.
     */
    boolean searchDone;

    public RouteGuideSearchPanel(Activity activity, ViewGroup vg, IGuideViewListener listener) {
        this.activity = activity;
        this.guideListener = listener;
        this.container = vg;
        // All child views below come from this inflated tree. Each findViewById result is cast
        // directly, so the layout must hold every id with the matching view type.
        this.rootView = JarUtils.inflate(activity, R.layout.image_view_pager_layout, null);
        this.normalPanel = (LinearLayout) this.rootView.findViewById(R.color.thirty_transparent_black);
        this.distanceText = (TextView) this.rootView.findViewById(R.color.twenty_transparent_black);
        this.searchBgLayout = (LinearLayout) this.rootView.findViewById(R.color.add_troop_member_bg);
        this.pointLayout = (RelativeLayout) this.rootView.findViewById(R.color.list_item_press);
        this.lineImage = (ImageView) this.rootView.findViewById(R.color.list_item_line);
        this.categoryText = (TextView) this.rootView.findViewById(R.color.contact_category_text);
        this.catalogLayout = (RelativeLayout) this.rootView.findViewById(R.color.sc_transparent_black);
        this.catalogIcon = (ImageView) this.rootView.findViewById(R.color.sc_red);
        this.chatContactText = (TextView) this.rootView.findViewById(R.color.sc_chat_contact);
        this.whiteLayout = (RelativeLayout) this.rootView.findViewById(R.color.sc_white);
        this.transparentIcon = (ImageView) this.rootView.findViewById(R.color.sc_transparent);
        this.grayText = (TextView) this.rootView.findViewById(R.color.sc_gray);
        this.backgroundLayout = (RelativeLayout) this.rootView.findViewById(R.color.sc_transparent_background);
        this.infoIcon = (ImageView) this.rootView.findViewById(R.color.sc_info_btn_press);
        this.dragRefreshText = (TextView) this.rootView.findViewById(R.color.text_drag_refresh_big);
        // These three category views only receive backgrounds, in applyTheme, which skips null
        // entries.
        this.categoryViews = new View[3];
        this.categoryViews[0] = this.rootView.findViewById(R.color.contact_category_text_focused);
        this.categoryViews[1] = this.rootView.findViewById(R.color.sc_black);
        this.categoryViews[2] = this.rootView.findViewById(R.color.sc_name);
        this.viaPanel = (RelativeLayout) this.rootView.findViewById(R.color.tag_textview1);
        this.titleText = (TextView) this.rootView.findViewById(R.color.setting_text1);
        this.poiNameText = (TextView) this.rootView.findViewById(R.color.setting_text2);
        this.viaIcon = (ImageView) this.rootView.findViewById(R.color.tag_textview3);
        this.overviewPanel = (LinearLayout) this.rootView.findViewById(R.color.fifteen_trans_black);
        // togglePanel needs overviewPanel and normalPanel already looked up, so it must follow
        // their findViewById calls. It leaves the normal panel shown.
        this.viaPanel.setVisibility(View.GONE);
        this.togglePanel(false);
        this.searchButton = (ImageButton) this.rootView.findViewById(R.color.setting_bg);
        // The button starts invisible and unclickable. The observer makes it clickable after a
        // success, and setButtonVisible shows it.
        this.searchButton.setVisibility(View.INVISIBLE);
        this.searchButton.setClickable(false);
        this.setButtonImage(R.drawable.emoji_1f3c4);
        this.searchButton.setOnClickListener(new SearchButtonClickListener(this));
        // Each catalogNames entry is a hexadecimal string parsed in onClick. The array needs at
        // least four entries, one per category view.
        this.catalogNames = JarUtils.getResources().getStringArray(R.style.AppTheme);
        this.themeNames = JarUtils.getResources().getStringArray(R.style.AppBaseTheme);
        this.normalPanel.setOnClickListener(this);
        this.pointLayout.setOnClickListener(this);
        this.catalogLayout.setOnClickListener(this);
        this.whiteLayout.setOnClickListener(this);
        this.backgroundLayout.setOnClickListener(this);
        this.viaIcon.setOnClickListener(this);
        this.viaPanel.setOnClickListener(this);
        this.overviewPanel.setOnClickListener(this);
        // Registration must come before any search, since results reach the panel only through
        // this observer.
        BNPoiSearcher.getInstance().setObserver(this.poiObserver);
        this.searchDone = false;
        this.container.addView(this.rootView);
    }

    /**
     * Pushes the view points of a result list into the searcher's background cache and refreshes
     * map layer 4. An empty list still writes an empty cache, then clears the cache and the layer,
     * so points from an earlier search disappear. A non-empty list is copied point by point; for
     * example, three SearchPoi entries give a three-element pointList of their mViewPoint values.
     * The map then moves to the search center. poiList must not be null.
     */
    void updateBackgroundLayer(ArrayList poiList) {
        LogUtil.e("RouteGuide", "updateBkgLayer()");
        ArrayList pointList = new ArrayList();
        pointList.clear();

        if (poiList.size() == 0) {
            BNPoiSearcher.getInstance().updateBkgCache(pointList, searchNetMode);
            BNPoiSearcher.getInstance().clearBkgCache();
            MapViewController.getInstance().clearLayer(4);
        } else {

            for(Iterator itr = poiList.iterator(); itr.hasNext(); pointList.add(((SearchPoi) itr.next()).mViewPoint)) {
            }

            // The layer is shown before the cache update and refreshed after it, so the refresh
            // draws the new points.
            BNMapController.getInstance().showLayer(4, true);
            BNPoiSearcher.getInstance().updateBkgCache(pointList, searchNetMode);
            BNMapController.getInstance().updateLayer(4);
            moveMapToCenter(poiList);
        }

    }

    /**
     * Centers the map on the search circle's center, not on the list passed in, at zoom level 15
     * with no tilt or offset. The center's E6 coordinates are divided by 100000 and converted with
     * LL2MC, and the Mercator x and y from the returned bundle become the new center. searchCircle
     * must already be set by startSpaceSearch.
     */
    private void moveMapToCenter(ArrayList arrayList) {
        MapStatus status = MapViewController.getInstance().getMapStatus();
        if (status != null) {
            Bundle mercPoint = JNITools.LL2MC((double) searchCircle.mCenter.getLongitudeE6() / 100000.0D, (double) searchCircle.mCenter.getLatitudeE6() / 100000.0D);
            status._CenterPtX = mercPoint.getInt("MCx");
            status._CenterPtY = mercPoint.getInt("MCy");
            status._Level = 15.0F;
            status._Rotation = 1;
            status._Overlooking = 0;
            status._Xoffset = 0L;
            status._Yoffset = 0L;
        }

        MapViewController.getInstance().setMapStatus(status, 500);
    }

    /**
     * Shows exactly one of the overview and normal panels, and does nothing if either field is
     * null. INVISIBLE keeps the hidden panel's space in the layout.
     */
    private void togglePanel(boolean isOverview) {
        if (this.overviewPanel != null && this.normalPanel != null) {
            if (isOverview) {
                this.overviewPanel.setVisibility(View.VISIBLE);
                this.normalPanel.setVisibility(View.INVISIBLE);
            } else {
                this.overviewPanel.setVisibility(View.INVISIBLE);
                this.normalPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts an asynchronous catalog search for searchCatalog and returns before any result
     * arrives; PoiSearchObserver handles the outcome. The loading indicator opens first. It is
     * closed here only when the request is refused or an online search has no network; otherwise
     * the observer closes it.
     */
    private void startSpaceSearch() {
        if (this.viaPanel != null) {
            this.viaPanel.setVisibility(View.GONE);
        }

        RouteGuideHud.getInstance().showLoading(JarUtils.getResources().getString(R.string.more_jd_reminder));
        BNPoiSearcher.getInstance().cancelQuery();
        GeoPoint center = new GeoPoint();
        // radius first holds the status bar height, used only to offset the screen center
        // vertically. With a height of 1920 and a bar of 60, the point is (width/2, 930). The
        // value is overwritten with the search radius below.
        int radius = ScreenUtil.getStatusBarHeight(this.activity);
        // The first search centers on the car when its position is valid. Later searches use the
        // map point under the screen center, so after panning the user searches the visible area.
        if (this.searchCount == 0) {
            center = RouteGuideController.getInstance().getCarPoint();
            if (!center.isValid()) {
                center = MapViewController.getInstance().screenToGeoPoint(ScreenUtil.getWidth(this.activity) / 2, (ScreenUtil.getHeight(this.activity) - radius) / 2);
            }
        } else {
            center = MapViewController.getInstance().screenToGeoPoint(ScreenUtil.getWidth(this.activity) / 2, (ScreenUtil.getHeight(this.activity) - radius) / 2);
        }

        // Category 3 searches a radius of 60000, and every other category 5000.
        if (this.searchNetMode == 3) {
            radius = 60000;
        } else {
            radius = 5000;
        }

        this.searchCircle = new SearchCircle(center, radius);
        // Local search support chooses the mode: mode 0 with up to 100 results when supported,
        // otherwise mode 1 with up to 20.
        boolean isSupportLocalSearch = BNPoiSearcher.getInstance().isCreateSuccess(0);
        LogUtil.e("RouteGuide", "searchSpace. isSupportLocalSearch = " + isSupportLocalSearch);
        int netMode = 0;
        if (isSupportLocalSearch) {
            LogUtil.e("RouteGuide", "searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OffLine");
            netMode = 0;
        } else {
            LogUtil.e("RouteGuide", "searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OnLine");
            netMode = 1;
        }

        int resultCount = 0;
        if (netMode == 0) {
            resultCount = 100;
        } else if (netMode == 1) {
            resultCount = 20;
        }

        // Only an online search is blocked by a lack of network; an offline search goes ahead
        // without one.
        if (!NetworkUtils.isNetworkAvailable(this.activity) && netMode == 1) {
            TipTool.onCreateToastDialog(this.activity, JarUtils.getResources().getString(R.string.more_jd_app_recommend));
            RouteGuideHud.getInstance().dismissLoading();
        } else {
            LogUtil.e("RouteGuide", "searchSpace by catalog:" + this.searchCatalog + " center:" + this.searchCircle + " in netMode:" + netMode);
            if (!BNPoiSearcher.getInstance().asynSpaceSearchByCatalog(this.searchCatalog, this.searchCircle, resultCount, netMode)) {
                RouteGuideHud.getInstance().dismissLoading();
            }
        }

    }

    /**
     * selectedPoi is set by showPoiAt. A refused via point is only logged.
     */
    private void addViaPointToRoute() {
        if (!RouteGuideController.getInstance().addViaPoint(this.selectedPoi)) {
            LogUtil.e("RouteGuide", "addViaPtToCalcRoute Failed");
        }

    }

    private void zoomToRouteBound2() {
        BNRoutePlaner.getInstance().zoomToRouteBound();
    }

    /**
     * Runs the same FSM event as a plain back press, then restores the guidance layers and map
     * status. Clearing the overview flag makes the next back press go straight to the FSM.
     */
    private void returnToRouteGuide() {
        RouteGuideFSM.getInstance().run("[返回]按钮点击");
        RouteGuideHud.getInstance().restoreGuideLayers();
        RouteGuideHud.getInstance().restoreGuideMapStatus();
        this.isOverviewShown = false;
    }

    /**
     * Called by the observer as well as the constructor, so searchButton must already be assigned.
     */
    public void setButtonImage(int resId) {
        this.searchButton.setImageDrawable(JarUtils.getResources().getDrawable(resId));
    }

    /**
     * Uses GONE rather than the constructor's INVISIBLE, so a hidden button takes no layout space.
     */
    public void setButtonVisible(boolean isVisible) {
        if (this.searchButton != null) {
            if (isVisible) {
                this.searchButton.setVisibility(View.VISIBLE);
            } else {
                this.searchButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Selects the result at poiIndex from the shared PoiSearchModel, centers the map on it at the
     * current zoom, and opens the via panel with its name. The index is checked only against the
     * upper end: with three results, index 2 is shown, while index 3 leaves the view unchanged and
     * selectedPoi as an empty SearchPoi.
     */
    public void showPoiAt(int poiIndex) {
        LogUtil.e("RouteGuide", "poiIndex = " + poiIndex);
        PoiSearchModel model = (PoiSearchModel) NaviDataEngine.getInstance().getModel("PoiSearchModel");
        this.selectedPoi = new SearchPoi();
        if (model.getPoiList() != null && poiIndex <= model.getPoiList().size() - 1) {
            this.selectedPoi = (SearchPoi) model.getPoiList().get(poiIndex);
            MapStatus status = MapViewController.getInstance().getMapStatus();
            if (status != null) {
                Bundle mercPoint = JNITools.LL2MC((double) this.selectedPoi.mViewPoint.getLongitudeE6() / 100000.0D, (double) this.selectedPoi.mViewPoint.getLatitudeE6() / 100000.0D);
                status._CenterPtX = mercPoint.getInt("MCx");
                status._CenterPtY = mercPoint.getInt("MCy");
                status._Rotation = 1;
                status._Overlooking = 0;
                status._Xoffset = 0L;
                status._Yoffset = 0L;
            }

            MapViewController.getInstance().setMapStatus(status, 300);
            this.viaPanel.setVisibility(View.VISIBLE);
            // Keeps whichever of the overview and normal panels was already showing.
            this.togglePanel(this.isOverviewShown);
            this.viaIcon.setVisibility(View.VISIBLE);
            this.poiNameText.setText(this.selectedPoi.mName);
        }
    }

    /**
     * Chooses a night or day drawable or text color for each themed view. Nothing changes unless
     * every view in the null check is present.
     */
    public void applyTheme(boolean isNight) {
        if (this.normalPanel != null && this.searchButton != null && this.searchButton != null && this.searchBgLayout != null && this.viaPanel != null && this.categoryText != null && this.chatContactText != null && this.dragRefreshText != null && this.grayText != null && this.titleText != null && this.poiNameText != null && this.distanceText != null) {
            Drawable drawable = null;
            this.normalPanel.setBackgroundDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.bg_color_btn_mask) : JarUtils.getResources().getDrawable(R.drawable.background_press));
            this.searchButton.setBackgroundDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.bg_color_btn_mask) : JarUtils.getResources().getDrawable(R.drawable.background_press));
            if (this.searchButton.isClickable()) {
                this.searchButton.setImageDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.emoji_1f3c6) : JarUtils.getResources().getDrawable(R.drawable.emoji_1f3c4));
            } else {
                this.searchButton.setImageDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.emoji_1f3c6) : JarUtils.getResources().getDrawable(R.drawable.emoji_1f3c4));
            }

            this.searchBgLayout.setBackgroundDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.bg_color_btn_mask) : JarUtils.getResources().getDrawable(R.drawable.background_press));
            this.viaPanel.setBackgroundDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.bg_color_btn_mask) : JarUtils.getResources().getDrawable(R.drawable.background_press));
            this.pointLayout.setBackgroundDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.emoji_1f199) : JarUtils.getResources().getDrawable(R.drawable.emoji_1f19a));
            this.catalogLayout.setBackgroundDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.emoji_1f199) : JarUtils.getResources().getDrawable(R.drawable.emoji_1f19a));
            this.backgroundLayout.setBackgroundDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.emoji_1f199) : JarUtils.getResources().getDrawable(R.drawable.emoji_1f19a));
            this.whiteLayout.setBackgroundDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.emoji_1f199) : JarUtils.getResources().getDrawable(R.drawable.emoji_1f19a));
            this.categoryText.setTextColor(isNight ? -12629941 : -7825762);
            this.chatContactText.setTextColor(isNight ? -12629941 : -7825762);
            this.dragRefreshText.setTextColor(isNight ? -12629941 : -7825762);
            this.grayText.setTextColor(isNight ? -12629941 : -7825762);
            this.titleText.setTextColor(isNight ? -12629941 : -8551289);
            this.poiNameText.setTextColor(isNight ? -13421773 : -5055039);
            this.catalogIcon.setImageDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.emoji_1f3ca) : JarUtils.getResources().getDrawable(R.drawable.emoji_1f3c9));
            this.lineImage.setImageDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.emoji_1f3c1) : JarUtils.getResources().getDrawable(R.drawable.emoji_1f3c0));
            this.transparentIcon.setImageDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.emoji_1f3c3) : JarUtils.getResources().getDrawable(R.drawable.emoji_1f3c2));
            this.infoIcon.setImageDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.emoji_1f3c8) : JarUtils.getResources().getDrawable(R.drawable.emoji_1f3c7));
            TextView distanceView = this.distanceText;
            int distanceColor;
            if (isNight) {
                distanceColor = -12629941;
            } else {
                distanceColor = -7825762;
            }

            distanceView.setTextColor(distanceColor);

            // Every category view gets the same background.
            for (int i = 0; i < this.categoryViews.length; ++i) {
                if (this.categoryViews[i] != null) {
                    if (isNight) {
                        drawable = JarUtils.getResources().getDrawable(R.drawable.emoji_1f3b3);
                    } else {
                        drawable = JarUtils.getResources().getDrawable(R.drawable.emoji_1f3b4);
                    }

                    this.categoryViews[i].setBackgroundDrawable(drawable);
                }
            }

        }
    }

    /**
     * Detaches the view only once; setting rootView to null makes later calls skip the removal and
     * makes onShow and onHide do nothing. The observer is removed on every call.
     */
    public void release() {
        if (this.container != null && this.rootView != null) {
            this.container.removeView(this.rootView);
            this.rootView = null;
        }

        BNPoiSearcher.getInstance().deleteObserver(this.poiObserver);
    }

    @Override
    protected void onShow() {
        if (this.rootView != null) {
            this.rootView.setVisibility(View.VISIBLE);
        }

        super.onShow();
    }

    @Override
    protected void onHide() {
        if (this.rootView != null) {
            this.rootView.setVisibility(View.GONE);
        }

        super.onHide();
    }

    /**
     * Repeats the last category search only after a result has set searchDone. The catalog and
     * searchNetMode from the last tap are reused, while the center and radius are recomputed.
     */
    public void retrySearchIfReady() {
        if (this.searchDone) {
            this.startSpaceSearch();
        }

    }

    /**
     * The flag is set first so that back and showPoiAt see overview mode. This shows the overview
     * panel, zooms to the whole route, shows layers 3 and 4 and hides layer 14.
     */
    public void startOverviewMode() {

        this.isOverviewShown = true;
        this.togglePanel(true);
        this.zoomToRouteBound2();
        MapViewController.getInstance().updateLayer(3);
        MapViewController.getInstance().showLayer(3, true);
        MapViewController.getInstance().showLayer(4, true);
        MapViewController.getInstance().showLayer(14, false);
    }

    /**
     * In overview mode, back also restores the guidance layers and map status; otherwise only the
     * FSM event runs.
     */
    public void onBackPressed() {
        if (this.isOverviewShown) {
            this.returnToRouteGuide();
        } else {
            RouteGuideFSM.getInstance().run("[返回]按钮点击");
        }

    }

    /**
     * Dispatches on view id. Each category view prefixes its catalogNames entry with 0x and
     * decodes it as hexadecimal, so an entry of 1A gives 26. It then stores its index as
     * searchNetMode and starts a search. The via icon only hides the via panel, the via panel adds
     * the selected point, and the overview panel returns to guidance.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.color.thirty_transparent_black == id) {
            this.onBackPressed();
        } else if (R.color.list_item_press == id) {
            this.searchCatalog = Integer.decode("0x" + this.catalogNames[0]).intValue();
            this.searchNetMode = 0;
            this.startSpaceSearch();
        } else if (R.color.sc_transparent_black == id) {
            this.searchCatalog = Integer.decode("0x" + this.catalogNames[1]).intValue();
            this.searchNetMode = 1;
            this.startSpaceSearch();
        } else if (R.color.sc_white == id) {
            this.searchCatalog = Integer.decode("0x" + this.catalogNames[2]).intValue();
            this.searchNetMode = 2;
            this.startSpaceSearch();
        } else if (R.color.sc_transparent_background == id) {
            this.searchCatalog = Integer.decode("0x" + this.catalogNames[3]).intValue();
            this.searchNetMode = 3;
            this.startSpaceSearch();
        } else if (R.color.tag_textview3 == id) {
            this.viaPanel.setVisibility(View.GONE);
        } else if (R.color.tag_textview1 == id) {
            this.addViaPointToRoute();
        } else if (R.color.fifteen_trans_black == id) {
            this.returnToRouteGuide();
        }

    }
}

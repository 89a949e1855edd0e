/*
 * Drives the app's start-up screens under Robolectric against a local shop server started in
 * setUp: splash routing to the guide or the main screen, the start advert, tab switching and
 * teardown, the home page's banners, modules, school choice and pull-to-refresh, login prompts
 * when logged out, and the cart badge. Each test builds an activity, reads the Intent it started
 * with next, and builds the following screen from that Intent, so control moves screen by screen
 * as in the app. Static state such as MainActivity.tabPages and the login session is reset before
 * each test, and the cart and banner entries a test adds to the server's store are removed again
 * in finally blocks.
 */
package com.teltenex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.app.lib.login.LoginManager;
import com.teltenex.AppTestSupport;
import com.teltenex.MApp;
import com.teltenex.app.R;
import com.teltenex.app.scan.CaptureActivity;
import com.teltenex.app.utils.PrefsUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import shopserver.ShopServer;

/** The start-up jobs, from the launcher against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Started fresh by setUp; tests reach its store to read or edit the data the server answers
     * with.
     */
    ShopServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        // tabPages is static and outlives each activity, so pages left by an earlier test would
        // otherwise be what later tests find at index 0.
        MainActivity.tabPages.clear();
        // Every test starts logged out; tests that need a session call login themselves.
        LoginManager.logout(true);
    }

    /**
     * Returns only once LoginManager reports a session, so callers can open screens that need one
     * straight away.
     */
    static void login() {
        LoginManager.loginSimple(MApp.getInstance2(), "13800000001", "E10ADC3949BA59ABBE56E057F20F883E", false, false, null);
        AppTestSupport.waitFor(LoginManager::isLoggedIn);
    }

    static Intent next(Activity activity) {
        // The shadow's queue gives up each started Intent once, so a second call returns the
        // following one, or null when nothing more was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Sends a full down/up pair at (5, 5), 50 ms apart, so the view's touch handling receives the
     * gesture and not only its click listener.
     */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void splashOpensGuideOnFirstRunAndMainLater() {
        Activity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // Advances the main looper by 2.5 s of simulated time so the splash's delayed start of the
        // next screen runs before it is read.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        Intent guideIntent = next(welcome);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.myviewpager);
        pager.setCurrentItem(1);
        // Paging to index 1 must switch the second indicator's background to the focused drawable.
        assertEquals(R.drawable.page_indicator_focused, shadowOf(guide.indicators[1].getBackground()).getCreatedFromResId());
        tap(guide.findViewById(R.id.start_app));
        assertEquals(MainActivity.class.getName(), next(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // A second launch, after the guide was left through its start button, skips the guide and
        // goes straight to MainActivity.
        Activity again = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());

        PrefsUtil.putString2("old_version", "0"); // 升级后再显示一次引导
        Activity upgraded = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(GuideActivity.class.getName(), next(upgraded).getComponent().getClassName());
    }

    @Test
    public void startAdvertShowsClosesAndOpensItsRoute() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] advert = new Intent[1];
        // next consumes the Intent, so the lambda keeps it in advert[0] instead of calling next
        // again after the wait.
        AppTestSupport.waitFor(() -> (advert[0] = next(main)) != null);
        assertEquals(AdvertActivity.class.getName(), advert[0].getComponent().getClassName());

        AdvertActivity shown = Robolectric.buildActivity(AdvertActivity.class, advert[0]).setup().get();
        assertEquals("新学期开学季", ((TextView) shown.findViewById(R.id.advert_text)).getText().toString());
        shown.findViewById(R.id.close_btn).performClick();
        assertTrue(shown.isFinishing());

        // A new AdvertActivity is built from the same Intent because the first one finished when
        // closed.
        AdvertActivity opened = Robolectric.buildActivity(AdvertActivity.class, advert[0]).setup().get();
        opened.findViewById(R.id.advert_img).performClick();
        assertEquals(FoodsMallActivity.class.getName(), next(opened).getComponent().getClassName());
    }

    @Test
    public void tabsSwitch() {
        // The controller is kept so the test can drive the activity through pause, stop and
        // destroy later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        int[] labels = {R.id.home_icon, R.id.service_icon, R.id.cart_icon, R.id.mine_icon};
        int[] icons = {R.id.ic_tab_home, R.id.ic_tab_service, R.id.ic_tab_cart, R.id.ic_tab_mine};
        // Visits every tab once, starting with the cart at index 2, so each click moves the pager
        // away from the page it was on.
        for (int tab : new int[] {2, 1, 3, 0}) {
            main.findViewById(labels[tab]).performClick();
            assertEquals(tab, main.viewPager.getCurrentItem());
            assertTrue(main.findViewById(icons[tab]).isSelected());
        }
        // leaving the app ends the tab pages with it, and no screen's receiver stays registered
        main.finish();
        // After this teardown every page in tabPages must be destroyed and no receiver may remain
        // for any of the three actions.
        controller.pause().stop().destroy();
        for (Object page : MainActivity.tabPages) {
            assertTrue(page.getClass().getSimpleName(), ((Activity) page).isDestroyed());
        }
        for (String action : new String[] {"UpdateUI", "HomeCartSubmitAdapter", "com.teltenex.app.adapter.GoodsAdapter"}) {
            assertFalse(action, shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(action)));
        }
    }

    @Test
    public void homeShowsBannersAndModulesOpensThemChoosesSchoolAndRefreshes() throws Exception {
        login();
        Robolectric.buildActivity(MainActivity.class).setup();
        HomeActivity home = (HomeActivity) MainActivity.tabPages.get(0);
        Thread.sleep(1000); // the banners' two start-up answers both come before the screen updates
        // Waits both for two recommendations and for a filled module list before reading either.
        AppTestSupport.waitFor(() -> home.recommendList.size() == 2 && home.homeGoodsAdapter.getItems() != null
                && !home.homeGoodsAdapter.getItems().isEmpty());
        assertEquals(4, home.bannerUrls.size()); // each banner, and one more at either end
        ((android.support.v4.view.ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        ((View) home.bannerUrls.get(2)).performClick();
        // dataHelper maps the banner's model name to the class name of the activity it opens.
        assertEquals(home.dataHelper.getActivityClass("Mypoints"), next(home).getComponent().getClassName());
        // Row 0 is built fresh with no view to reuse, so its module views come straight from the
        // adapter.
        View supermarket = home.goodsListView.getAdapter().getView(0, null, home.goodsListView)
                .findViewById(R.id.goods_img_divider1);
        assertEquals(View.VISIBLE, ((View) supermarket.getParent()).getVisibility());
        supermarket.performClick(); // 校园超市 opens the market list on its category
        // The market screen is built from the Intent the supermarket tap started, carrying its
        // category.
        FruitActivity market = Robolectric.buildActivity(FruitActivity.class, next(home)).setup().get();
        AppTestSupport.waitFor(() -> market.goodsAdapter.getItems() != null && market.goodsAdapter.getItems().size() == 1);
        assertEquals("可口可乐", market.goodsAdapter.getItems().get(0).name);
        assertEquals("2", market.goodsType);
        JSONArray goods = server.getStore().list("goods");
        // The fourth goods entry is copied through its string, so the original entry stays
        // unchanged, and the copy is given id 100, a new name and a price of 250.
        goods.put(new JSONObject(goods.optJSONObject(3).toString()).put("id", 100).put("name", "雪碧").put("schprice", 250));
        Thread.sleep(510);
        market.findViewById(R.id.order_flag3).performClick(); // cheapest first, still in 碳酸饮料
        AppTestSupport.waitFor(() -> market.goodsAdapter.getItems().size() > 1);
        // At price 250 the added drink sorts first, and the category now holds two items.
        assertEquals("雪碧", market.goodsAdapter.getItems().get(0).name);
        assertEquals(2, market.goodsAdapter.getItems().size());
        home.goodsListView.getAdapter().getView(1, null, home.goodsListView).findViewById(R.id.models_1).performClick();
        assertEquals(FoodsMallActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.scan_layout).performClick();
        assertEquals(CaptureActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.right_layout).performClick();
        assertEquals(SearchActvity.class.getName(), next(home).getComponent().getClassName());

        home.findViewById(R.id.left_layout).performClick();
        ListView schools = home.schoolPopup.getContentView().findViewById(R.id.order_type_list);
        // Picks the second school in the popup's list.
        schools.performItemClick(null, 1, 1);
        JSONObject user = server.getStore().user("13800000001");
        JSONArray banners = server.getStore().list("banners");
        // The finally block restores the user's school and drops the added banner even if a wait
        // fails, so the store's school and banner data are as before for later tests.
        try {
            // Waits for both the label on screen and the server-side schoolId of 2, so the choice
            // was saved and not only shown.
            AppTestSupport.waitFor(() -> home.schoolText.getText().toString().equals("清华大学")
                    && user.optInt("schoolId") == 2);

            // A third banner lets the refresh be detected as recommendList growing from 2 to 3.
            banners.put(new JSONObject().put("id", 3).put("schoolId", 0).put("title", "新品").put("imgUrl", "")
                    .put("toModel", "Fruit").put("click_to_param", ""));
            Thread.sleep(1000); // 下拉刷新一秒内只响应一次
            long t = SystemClock.uptimeMillis();
            home.scrollView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            // Drags from y 100 down to 1000 in 20-pixel steps, 45 moves with times t + y, a
            // 900-pixel pull before the release.
            for (int y = 120; y <= 1000; y += 20) {
                home.scrollView.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            home.scrollView.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
            AppTestSupport.waitFor(() -> home.recommendList.size() == 3);
        } finally {
            user.put("schoolId", 1);
            banners.remove(banners.length() - 1);
        }
    }

    @Test
    public void homeButtonsAskForLoginWhenLoggedOut() {
        // No login here, since setUp left the session logged out.
        Robolectric.buildActivity(MainActivity.class).setup();
        HomeActivity home = (HomeActivity) MainActivity.tabPages.get(0);
        // The scan, search and school buttons must each start LoginActivity instead of their own
        // screen.
        for (int button : new int[] {R.id.scan_layout, R.id.right_layout, R.id.left_layout}) {
            home.findViewById(button).performClick();
            assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        }
    }

    @Test
    public void cartBadgeShowsTheServersCartCount() throws Exception {
        login();
        JSONArray cart = server.getStore().list("cart");
        // One cart entry with select_num 3 for the logged-in user, so the badge is expected to
        // read "3".
        cart.put(new JSONObject().put("id", 99).put("pin", "13800000001").put("sale_id", 1)
                .put("sale_standard_id", 101).put("select_num", 3));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppTestSupport.waitFor(() -> main.cartBadge.getVisibility() == View.VISIBLE);
            assertEquals("3", main.cartBadge.getText().toString());
        } finally {
            // Removes the entry added above so the cart list is as before.
            cart.remove(cart.length() - 1);
        }
    }
}

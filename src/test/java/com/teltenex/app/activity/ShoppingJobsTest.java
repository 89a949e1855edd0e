/*
 * Runs browsing, search, shop pages, adding to the cart and the cart screen through the app's
 * activities against a ShopServer, checking both what the screens show and the cart lines in the
 * server's store. Before each test a new server is started, this user's cart lines are removed and
 * the user logs in; after each test the user logs out. Taps wait 510 ms and then run the main
 * looper, and anything that waits on a server answer goes through waitFor. Helpers find TextViews
 * by exact text, read the latest popup, and write the cart as "sale:spec:count" strings so that a
 * whole cart can be compared in one assert.
 */
package com.teltenex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.teltenex.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.app.lib.login.LoginManager;
import com.teltenex.AppTestSupport;
import com.teltenex.MApp;
import com.teltenex.app.R;
import com.teltenex.app.model.Goods;
import com.teltenex.app.utils.CommonUtil2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Shopping jobs, each through the app's own screens, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest {
    /**
     * The user's login number, which is also the "pin" value that marks this user's cart lines in
     * the store.
     */
    static final String PIN = "13800000001";
    ShopServer server;

    @Before
    public void startServerAndLogIn() {
        server = AppTestSupport.startServer();
        // the server lives for the whole run: each test starts with an empty cart
        JSONArray cart = server.getStore().list("cart");
        for (int i = cart.length() - 1; i >= 0; i--) {
            // Walks backwards so that remove(i) only shifts lines that were already checked.
            if (PIN.equals(cart.optJSONObject(i).optString("pin"))) {
                cart.remove(i);
            }
        }
        // Logs in with the password's MD5 from LoginActivity.md5.
        AppTestSupport.logIn(PIN, LoginActivity.md5("123456"));
    }

    @After
    public void logOut() {
        LoginManager.logout(true);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** A tap the way a user taps: the screens drop taps within 500 ms of the last one. */
    static void tap(View view) {
        // 510 ms is just past the 500 ms window in which screens drop a repeated tap.
        sleep(510);
        // performClick returns false when the view has no click listener, which fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds to found every TextView, in depth-first order, whose text equals the given text
     * exactly, and returns that same list.
     */
    static List<TextView> texts(View root, String text, List<TextView> found) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts(((ViewGroup) root).getChildAt(i), text, found);
            }
        }
        return found;
    }

    /**
     * Asserts exactly one match, with the text as the message, so a label that shows up twice
     * fails here.
     */
    static TextView text(View root, String text) {
        List<TextView> found = texts(root, text, new ArrayList<>());
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    static View popup() {
        // The latest popup the application showed; it may be an older one still open if the tap
        // did not show a new one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup.getContentView();
    }

    static List<String> names(List<Goods> goods) {
        List<String> names = new ArrayList<>();
        for (Goods g : goods) {
            names.add(g.name);
        }
        return names;
    }

    /** The user's cart lines as sale:spec:count, in the server's store. */
    String cart() {
        // Output follows the order the store returns the lines in; for example, one line of sale
        // 6, spec 109, count 2 gives "[6:109:2]", and an empty cart gives "[]".
        JSONArray lines = server.getStore().all("cart", "pin", PIN);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lines.length(); i++) {
            JSONObject l = lines.optJSONObject(i);
            out.add(l.optInt("sale_id") + ":" + l.optInt("sale_standard_id") + ":" + l.optInt("select_num"));
        }
        return out.toString();
    }

    void putInCart(int saleId, int specId, int count) throws Exception {
        JSONArray cart = server.getStore().list("cart");
        int id = 1;
        for (int i = 0; i < cart.length(); i++) {
            // The new id is one more than the largest id over every user's lines, and at least 1;
            // for example, ids 3 and 7 give 8.
            id = Math.max(id, cart.optJSONObject(i).optInt("id") + 1);
        }
        cart.put(new JSONObject().put("id", id).put("pin", PIN).put("sale_id", saleId)
                .put("sale_standard_id", specId).put("select_num", count));
    }

    /**
     * Checks which screen was started and returns its intent without building that screen.
     */
    static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void browseCategoryAndSortItAndLoadTheNextPage() throws Exception {
        JSONArray goods = server.getStore().list("goods");
        for (int i = 0; i < 9; i++) { // 饮料 then has 11 goods: pages of 10 and 1
            // Copies the third goods entry nine times, with ids 100–108, names 矿泉水0–8 and prices
            // 900–908, so cheapest-first puts them after 可口可乐.
            JSONObject water = new JSONObject(goods.optJSONObject(2).toString());
            goods.put(water.put("id", 100 + i).put("name", "矿泉水" + i).put("schprice", 900 + i));
        }
        FruitActivity a = Robolectric.buildActivity(FruitActivity.class).setup().get();
        // The first category shows its 3 goods first.
        waitFor(() -> a.goodsAdapter.getItems() != null && a.goodsAdapter.getItems().size() == 3);
        // 零食, in the server's own order
        assertEquals("[奥利奥饼干, 大白兔奶糖, 乐事薯片]", names(a.goodsAdapter.getItems()).toString());
        // order_flag3 changes the sort order, which moves 乐事薯片 to the front.
        tap(a.findViewById(R.id.order_flag3));
        waitFor(() -> a.goodsAdapter.getItems().get(0).name.equals("乐事薯片"));
        assertEquals("[乐事薯片, 奥利奥饼干, 大白兔奶糖]", names(a.goodsAdapter.getItems()).toString());
        // Opening the second category loads its first page of 10.
        a.sortList.expandGroup(1);
        waitFor(() -> a.goodsAdapter.getItems().size() == 10);
        // 饮料, still cheapest first
        assertEquals("[农夫山泉, 可口可乐, 矿泉水0]", names(a.goodsAdapter.getItems().subList(0, 3)).toString());
        // scrolled to the end, then pulled up
        ListView list = a.listView.getRefreshableView();
        // Selects near the end and then measures and lays the list out again, so that it counts as
        // scrolled to the bottom before the drag.
        list.setSelection(list.getCount() - 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 300 and moves up in steps of 20 to y 0, each event 20 ms
        // later, ending at t + 300: a pull up that asks for the next page.
        a.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int y = 280; y >= 0; y -= 20) {
            a.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        a.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 0, 0));
        waitFor(() -> a.goodsAdapter.getItems().size() == 11);
        // The 11th item, on the second page, is 矿泉水8, the most expensive copy, which comes last
        // when sorting cheapest-first.
        assertEquals("矿泉水8", a.goodsAdapter.getItems().get(10).name);
        sleep(2100); // the refresh's delayed task ends on its own thread
    }

    @Test
    public void searchByKeyword() {
        SearchActvity search = Robolectric.buildActivity(SearchActvity.class).setup().get();
        // The search screen loads 3 entries into allList before the hot words are checked.
        waitFor(() -> search.allList.size() == 3);
        assertNotNull(text(search.allSearchGroup, "盖饭"));
        search.searchEdit.setText("食堂");
        // The IME search action starts the shop list with the typed word as "searchString".
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = next(search, FoodsMallActivity.class);
        assertEquals("食堂", intent.getStringExtra("searchString"));
        FoodsMallActivity mall = Robolectric.buildActivity(FoodsMallActivity.class, intent).setup().get();
        waitFor(() -> mall.cooperItems.size() == 1);
        assertEquals("一食堂快餐", mall.cooperItems.get(0).name);
    }

    @Test
    public void browseShopsAndAShopsGoods() {
        FoodsMallActivity mall = Robolectric.buildActivity(FoodsMallActivity.class).setup().get();
        waitFor(() -> mall.cooperItems.size() == 3);
        ListView list = mall.listView.getRefreshableView();
        // row 0 is the pull-to-refresh header
        list.performItemClick(list, 2, 0);
        Intent intent = next(mall, FoodsMallCooperActivity.class);
        FoodsMallCooperActivity shop = Robolectric.buildActivity(FoodsMallCooperActivity.class, intent).setup().get();
        waitFor(() -> shop.goodsItems.size() == 1 && shop.cooperative != null);
        assertEquals("一食堂快餐", ((TextView) shop.findViewById(R.id.cooper_name)).getText().toString());
        assertEquals("宫保鸡丁盖饭", shop.goodsItems.get(0).name);
        assertEquals("[盖饭, 面食]", String.valueOf(typeNames(shop)));
        ListView types = shop.findViewById(R.id.sort_list);
        // Position 1 of the type list is 面食, which shows only 牛肉拉面.
        types.performItemClick(types, 1, 0);
        waitFor(() -> shop.goodsItems.size() == 1 && shop.goodsItems.get(0).name.equals("牛肉拉面"));
        // the shop's notices open over it and take the keys, so Back closes them
        waitFor(() -> !shop.adviceList.isEmpty());
        tap(shop.advertText);
        WindowManager.LayoutParams notices = (WindowManager.LayoutParams) popup().getRootView().getLayoutParams();
        // A zero bit means the popup can take focus and keys.
        assertEquals(0, notices.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Test
    public void theMarketAndAShopOpenedLoggedOutLoadOnceTheUserHasLoggedIn() {
        // Opens both screens while logged out; pausing and resuming them after the login is what
        // makes them load.
        LoginManager.logout(true);
        ActivityController<FruitActivity> market =
                Robolectric.buildActivity(FruitActivity.class).setup();
        ActivityController<FoodsMallCooperActivity> shop =
                Robolectric.buildActivity(FoodsMallCooperActivity.class, new Intent().putExtra("item_id", 2)).setup();
        AppTestSupport.logIn(PIN, LoginActivity.md5("123456"));
        market.pause().resume();
        shop.pause().resume();
        waitFor(() -> market.get().goodsAdapter.getItems() != null && market.get().goodsAdapter.getItems().size() == 3);
        waitFor(() -> shop.get().goodsItems.size() == 1 && shop.get().cooperative != null);
        assertEquals("宫保鸡丁盖饭", shop.get().goodsItems.get(0).name);
    }

    /** The shop 一食堂快餐 at its 面食 tab, with the spec popup of 牛肉拉面 open. */
    static View openNoodlePopup() {
        // Opens shop 2, 一食堂快餐.
        Intent open = new Intent().putExtra("item_id", 2);
        FoodsMallCooperActivity shop = Robolectric.buildActivity(FoodsMallCooperActivity.class, open).setup().get();
        waitFor(() -> shop.goodsItems.size() == 1);
        ListView types = shop.findViewById(R.id.sort_list);
        types.performItemClick(types, 1, 0);
        waitFor(() -> shop.goodsItems.size() == 1 && shop.goodsItems.get(0).name.equals("牛肉拉面"));
        View row = shop.goodsAdapter.getView(0, null, shop.listView.getRefreshableView());
        // The row is made directly from the adapter, not taken from the list's laid-out children;
        // its add button opens the spec popup.
        tap(row.findViewById(R.id.add_to_cart));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return popup();
    }

    @Test
    public void addFromAShopsListWithAChosenSpecAndCount() {
        View popup = openNoodlePopup();
        // "小碗" is spec 109, and one plus makes the count 2.
        tap(text(popup, "小碗"));
        tap(popup.findViewById(R.id.yxt_num_plus));
        tap(popup.findViewById(R.id.submit_text));
        waitFor(() -> cart().equals("[6:109:2]"));
        // After a successful add, the popup closes.
        waitFor(() -> !popup().isShown());
    }

    @Test
    public void anAddBeyondTheStockShowsTheServersMessageAndKeepsThePopup() throws Exception {
        // The second spec of goods 6 is the one "小碗" picks; with 1 in stock, an order for 2 is
        // refused.
        JSONObject small = server.getStore().find("goods", "id", 6).getJSONArray("specs").getJSONObject(1);
        small.put("storeNum", 1);
        try {
            View popup = openNoodlePopup();
            tap(text(popup, "小碗"));
            tap(popup.findViewById(R.id.yxt_num_plus));
            tap(popup.findViewById(R.id.submit_text));
            waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("[]", cart());
            assertTrue(popup.isShown());
        } finally {
            // Puts the stock back to 30 even if the test fails.
            small.put("storeNum", 30);
        }
    }

    @Test
    public void addFromTheDetailWithAChosenSpecAndCount() {
        Intent open = new Intent().putExtra("item_id", 4);
        HomeGoodsDetailActivity detail = Robolectric.buildActivity(HomeGoodsDetailActivity.class, open).setup().get();
        waitFor(() -> "可口可乐".equals(detail.goods.name));
        tap(detail.shoppingCartBtn);
        View popup = popup();
        // "500ml瓶装" is spec 106; the price is read before the count changes.
        tap(text(popup, "500ml瓶装"));
        String shown = ((TextView) popup.findViewById(R.id.price_pop)).getText().toString();
        tap(popup.findViewById(R.id.yxt_num_plus));
        tap(popup.findViewById(R.id.submit_text));
        waitFor(() -> cart().equals("[4:106:2]"));
        // the badge follows the server's count
        waitFor(() -> "2".equals(detail.shoppingCartNum.getText().toString()));
        // a rush sale: the cart charges the price shown, member or not
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> cart.cartAdapter.getItems() != null && cart.cartAdapter.getItems().size() == 1);
        assertEquals("¥3.3", shown);
        // The cart's line money, in cents, is formatted with the same price_1 string as the
        // popup's price.
        assertEquals(shown, cart.getString(R.string.price_1, CommonUtil2.formatCents(cart.cartAdapter.getItems().get(0).money)));
    }

    @Test
    public void buyNowOpensTheCart() {
        Intent open = new Intent().putExtra("item_id", 4);
        HomeGoodsDetailActivity detail = Robolectric.buildActivity(HomeGoodsDetailActivity.class, open).setup().get();
        waitFor(() -> "可口可乐".equals(detail.goods.name));
        tap(detail.buyNowBtn);
        // Confirms without choosing, so the line is spec 105 with count 1.
        tap(popup().findViewById(R.id.submit_text));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        next(detail, ShoppingCartActivity.class);
        assertEquals("[4:105:1]", cart());
    }

    @Test
    public void changeACountDeleteALineSelectAllAndCheckOutOneShop() throws Exception {
        putInCart(1, 101, 1);
        putInCart(6, 108, 1);
        putInCart(3, 104, 2);
        ShoppingCartActivity a = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> a.cartAdapter.getItems().size() == 3);
        ListView list = a.listView;
        // The plus on row 0 raises 1:101 to 2, so the count becomes 2 + 1 + 2 = 5.
        tap(a.cartAdapter.getView(0, null, list).findViewById(R.id.yxt_num_plus));
        waitFor(() -> cart().equals("[1:101:2, 6:108:1, 3:104:2]"));
        waitFor(() -> a.count == 5);
        // Row 1 of the adapter is the 3:104 line, as the cart afterwards shows.
        tap(a.cartAdapter.getView(1, null, list).findViewById(R.id.cooper_delete));
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        waitFor(() -> cart().equals("[1:101:2, 6:108:1]"));
        waitFor(() -> a.cartAdapter.getItems().size() == 2);
        // 编辑, then 全选
        tap(a.findViewById(R.id.menuLayout));
        tap(a.findViewById(R.id.select_all_lv));
        assertTrue(a.allSelected);
        assertEquals(2, a.selectedItems.size());
        assertTrue(a.cartAdapter.getItems().get(0).selected && a.cartAdapter.getItems().get(1).selected);
        tap(a.findViewById(R.id.account_submit));
        View popup = popup();
        // One "去结算" for each shop left in the cart; the first is 校园超市 with its single line.
        List<TextView> shops = texts(popup, "去结算", new ArrayList<>());
        assertEquals(2, shops.size());
        tap(shops.get(0));
        Intent order = next(a, OrderDetailActivy.class);
        assertEquals("校园超市", ((com.teltenex.app.model.CartStore) order.getSerializableExtra("ordercooper")).cooperativeName);
        assertEquals(1, ((List<?>) order.getSerializableExtra("orderitems")).size());
    }

    @Test
    public void aLineUnselectedAfterSelectAllIsNotDeleted() throws Exception {
        putInCart(1, 101, 1);
        putInCart(6, 108, 1);
        ShoppingCartActivity a = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> a.cartAdapter.getItems().size() == 2);
        tap(a.findViewById(R.id.menuLayout));
        // Selects row 0, then selects all, then unselects row 0 again; the delete must remove only
        // 6:108, which is still selected.
        tap(a.cartAdapter.getView(0, null, a.listView).findViewById(R.id.select_btn_lv));
        tap(a.findViewById(R.id.select_all_lv));
        tap(a.cartAdapter.getView(0, null, a.listView).findViewById(R.id.select_btn_lv));
        tap(a.findViewById(R.id.delete));
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        waitFor(() -> cart().equals("[1:101:1]"));
    }

    @Test
    public void aLinesImagePreviewTakesTheKeysSoBackClosesIt() throws Exception {
        putInCart(1, 101, 1);
        ShoppingCartActivity a = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> a.cartAdapter.getItems().size() == 1);
        // Tapping a line's image opens a preview popup.
        tap(a.cartAdapter.getView(0, null, a.listView).findViewById(R.id.fruit_img));
        WindowManager.LayoutParams preview = (WindowManager.LayoutParams) popup().getRootView().getLayoutParams();
        assertEquals(0, preview.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * The names of the shop's goods types, in the order of goodsTypeList.
     */
    static List<String> typeNames(FoodsMallCooperActivity shop) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < shop.goodsTypeList.size(); i++) {
            names.add(shop.goodsTypeList.get(i).name);
        }
        return names;
    }
}

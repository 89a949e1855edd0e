/*
 * Drives checkout, paying and the order list's jobs through the app's own activities against a
 * ShopServer, then checks both what the screens show and what the server's store holds. Each
 * @Before starts a new server and points the app at it. It sets the user's balance, points and pay
 * password, puts coupon 1 back to status "0", empties this user's cart and logs in; @After logs
 * out. Helpers seed orders by copying seed order "2016030100001", tap views with a pause, and
 * build each newly started screen from the intent that started it. Server answers come back on
 * request threads, so every check on them goes through waitFor.
 */
package com.teltenex.app.activity;

import static com.teltenex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.app.lib.login.LoginManager;
import com.teltenex.AppTestSupport;
import com.teltenex.MApp;
import com.teltenex.app.R;
import com.teltenex.app.model.CouponItem;
import com.teltenex.app.model.OrderSummary;
import com.teltenex.app.view.PayPasswordDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Checkout, paying and the order list's jobs, each from the screen that opens it, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * The user's login number, which is also the "pin" value that marks this user's lines in the
     * store's cart list.
     */
    static final String PIN = "13800000001";
    /**
     * The pay password in the form the server stores it, LoginActivity.md5 of "123456"; the wallet
     * tests that enter "123456" expect the payment to go through.
     */
    static final String PAY_PASSWORD = LoginActivity.md5("123456");
    /**
     * Static, so it keeps counting across the tests of a run; it keeps order ids and cart line ids
     * apart even when two are made in the same millisecond.
     */
    static int nextOrder = 1;
    ShopServer server;

    @Before
    public void logIn() throws Exception {
        // startServer stops any earlier server and sets the app's "host" to the new port, so it
        // must run before the login below.
        server = AppTestSupport.startServer();
        // Balance is in cents: 10000 is shown as "钱包余额：¥100", and after paying the 10.50 delivery
        // order the test expects 10000 - 1050.
        JSONObject u = user().put("balance", 10000).put("points", 500).put("exp", 120).put("payPasswd", PAY_PASSWORD);
        // The coupon test expects coupon 1's status to be "1" after use, so each test sets it back
        // to "0" first.
        server.getStore().find("coupons", "id", 1).put("status", "0");
        JSONArray cart = server.getStore().list("cart");
        // Walks backwards so that remove(i) only shifts lines that were already checked.
        for (int i = cart.length() - 1; i >= 0; i--) {
            if (PIN.equals(cart.getJSONObject(i).optString("pin"))) {
                cart.remove(i);
            }
        }
        // Logs in with whatever "passwd" the user's record holds.
        AppTestSupport.logIn(PIN, u.getString("passwd"));
    }

    @After
    public void logOut() {
        LoginManager.logout(true);
    }

    /**
     * The user's record in the server's store, looked up by PIN; tests write settings into it and
     * read results back from it.
     */
    JSONObject user() {
        return server.getStore().user(PIN);
    }

    JSONObject order(String orderId) {
        return server.getStore().find("orders", "orderId", orderId);
    }

    /** A new order of the user's in the given state, like the first order of the seed data. */
    String order(int statusId) throws Exception {
        // The id joins "T", the current millis and the counter, for example "T" + millis + "3";
        // the counter keeps ids apart when two orders are made in one millisecond.
        String orderId = "T" + System.currentTimeMillis() + nextOrder++;
        // Round-trips the seed order through toString so the copy shares no nested objects with
        // it. It then sets its own orderId, the trade number "TN" + id that payFromTheList checks,
        // the statusId, and a single track step that remindsShippingAndTracksAnOrder expects.
        server.getStore().list("orders").put(new JSONObject(order("2016030100001").toString())
                .put("orderId", orderId).put("tn", "TN" + orderId).put("statusId", statusId).put("tracks", new JSONArray()
                        .put(new JSONObject().put("statusMsg", "订单已提交").put("sort", 1))));
        return orderId;
    }

    /** A tap the way a user taps: the screens drop taps within 500 ms of the last one. */
    static void tap(View view) {
        // 510 ms is just past the 500 ms window, so the screen does not drop the tap; every tap
        // adds about half a second to a test.
        sleep(510);
        // performClick returns false when the view has no click listener, so a tap on a view that
        // has none fails the test here.
        assertTrue(view.performClick());
        // Runs only main-looper work the click posted, such as dialogs and started intents;
        // answers to requests still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; it
     * returns null when none matches, so callers either assert on the result or test it for null.
     */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Because the instanceof test sits in the loop condition, a view that is not a ViewGroup
        // ends the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the "是" of the dialog on screen. */
    static void yes() {
        // Uses the latest dialog shown, so it must be called while the confirm dialog is the
        // newest one.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cart_dialog_right));
    }

    /** Types six digits into the pay password dialog and confirms. */
    static void enter(PayPasswordDialog dialog, String digits) {
        EditText input = (EditText) dialog.findViewById(R.id.edittext);
        // Each digit goes in through its own setText call, one change per key, rather than the
        // whole string in one call.
        for (char c : digits.toCharArray()) {
            input.setText(String.valueOf(c));
        }
        tap(dialog.findViewById(R.id.dialog_right));
    }

    /** Taps a view whose request's answer starts the next screen, and waits for the start. */
    void tapAndAwaitStart(View view, Activity from) {
        tap(view);
        // peek leaves the intent in place so that next() can still take it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds the screen from the same intent, so it gets the extras the previous screen put
        // in.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Puts one line in the cart and checks out its shop from the cart screen. */
    <T extends Activity> T checkOut(Class<T> screen, int saleId, int specId, int count) throws Exception {
        // The line's id is 7000 + the counter, which keeps it apart from earlier lines of the run.
        server.getStore().list("cart").put(new JSONObject().put("id", 7000 + nextOrder++).put("pin", PIN)
                .put("sale_id", saleId).put("sale_standard_id", specId).put("select_num", count));
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> cart.cartAdapter.getItems().size() == 1);
        // Taps the edit menu, then select-all, then the submit button; the submit opens a popup
        // with a "去结算" button for each shop, and find takes the first.
        tap(cart.findViewById(R.id.menuLayout));
        tap(cart.findViewById(R.id.select_all_lv));
        tap(cart.findViewById(R.id.account_submit));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(find(popup.getContentView(), "去结算"));
        return next(cart, screen);
    }

    /** A delivery order of one 奥利奥饼干 (8.50 and 2.00 delivery), submitted; the pay screen it opens. */
    OrderPayActivty checkOutDelivery(boolean usePoints) throws Exception {
        OrderDetailActivy checkout = checkOut(OrderDetailActivy.class, 1, 101, 1);
        // The checkout total and the two dorm rooms arrive in separate answers, so the test waits
        // for both.
        waitFor(() -> checkout.totalPrice > 0 && checkout.dormRoomList.size() == 2);
        // 1050 cents is 8.50 for the goods plus 2.00 delivery.
        assertEquals(1050, checkout.totalPrice);
        assertEquals("送货上门", text(checkout, R.id.trans_info));
        assertEquals("1号楼", text(checkout, R.id.dorm_room));
        ((EditText) checkout.findViewById(R.id.dorm_no)).setText("101");
        if (usePoints) {
            // The 500 points take 5.00 off, so 10.50 becomes "￥5.5"; the server then records
            // integralMoney 500 and amount 550.
            assertEquals(View.VISIBLE, checkout.pointToggle.getVisibility());
            checkout.pointToggle.setChecked(true);
            assertEquals("￥5.5", text(checkout, R.id.preferential_price));
        }
        // Without points, the submit first asks whether to use the points; cart_dialog_left
        // submits without them.
        if (usePoints) {
            tapAndAwaitStart(checkout.findViewById(R.id.order_submit), checkout);
        } else {
            tap(checkout.findViewById(R.id.order_submit));
            // 你有可用的积分哦，立即使用？ 继续提交
            tapAndAwaitStart(ShadowDialog.getLatestDialog().findViewById(R.id.cart_dialog_left), checkout);
        }
        // The checkout screen finishes itself as it opens the pay screen.
        assertTrue(checkout.isFinishing());
        return next(checkout, OrderPayActivty.class);
    }

    @Test
    public void checksOutADeliveryOrderWithPoints() throws Exception {
        OrderPayActivty pay = checkOutDelivery(true);
        JSONObject order = order(pay.orderId);
        // The new order is at status 1, the status that is later changed to 2 by a wallet payment.
        assertEquals(1, order.getInt("statusId"));
        assertEquals(500, order.getInt("integralMoney"));
        assertEquals(550, order.getInt("amount"));
        assertEquals("1号楼", order.getString("dormRoom"));
        assertEquals("101", order.getString("dormNo"));
        // All 500 points were spent on the order.
        assertEquals(0, user().getInt("points"));
        assertEquals("￥5.5", text(pay, R.id.reality_money));
    }

    @Test
    public void checksOutAPickupOrderWithACoupon() throws Exception {
        // Sale 5, spec 107, two of them; the wait below expects a total of 2400 cents.
        SfOrderDetailActivity checkout = checkOut(SfOrderDetailActivity.class, 5, 107, 2);
        waitFor(() -> checkout.totalPrice == 2400 && checkout.timeOptions.size() == 3);
        assertEquals("一食堂一楼窗口", text(checkout, R.id.address));
        assertEquals("11:30-12:00", text(checkout, R.id.time));
        tap(checkout.findViewById(R.id.ticket_layout));
        TicketChooseActivity chooser = next(checkout, TicketChooseActivity.class);
        waitFor(() -> chooser.tickets.size() >= 2);
        int coupon = 0;
        // Looks for coupon 1 in the chooser's list and throws IndexOutOfBoundsException if it is
        // not there.
        while (((CouponItem) chooser.tickets.get(coupon)).id != 1) {
            coupon++;
        }
        // Adds 1 to the position because the list's row 0 is the pull-to-refresh header.
        shadowOf(chooser.listView.getRefreshableView()).performItemClick(coupon + 1);
        // Robolectric does not pass results between activities it built, so the test hands the
        // chooser's result code and intent back to the checkout screen.
        shadowOf(checkout).receiveResult(shadowOf(checkout).getNextStartedActivityForResult().intent,
                shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("满20减5", text(checkout, R.id.discount));
        // 24.00 less the coupon's 5.00 gives ￥19, saved as amount 1900.
        assertEquals("￥19", text(checkout, R.id.preferential_price));
        tapAndAwaitStart(checkout.findViewById(R.id.order_submit), checkout);
        assertTrue(checkout.isFinishing());
        OrderPayActivty pay = next(checkout, OrderPayActivty.class);
        JSONObject order = order(pay.orderId);
        assertEquals(1900, order.getInt("amount"));
        assertEquals("11:30-12:00", order.getString("receiveTime"));
        assertEquals("1", server.getStore().find("coupons", "id", 1).getString("status"));
    }

    @Test
    public void paysANewOrderFromTheWalletWithThePayPassword() throws Exception {
        OrderPayActivty pay = checkOutDelivery(false);
        // 10000 cents shown in yuan.
        waitFor(() -> text(pay, R.id.remain_sum).equals("钱包余额：¥100"));
        tap(pay.findViewById(R.id.pay_by_purse));
        enter(pay.passwordDialog, "111111");
        // A wrong password leaves the order at status 1.
        waitFor(() -> text(pay, R.id.order_status).equals("支付失败：支付密码错误"));
        assertEquals(1, order(pay.orderId).getInt("statusId"));

        tap(pay.findViewById(R.id.pay_by_purse));
        enter(pay.passwordDialog, "123456");
        waitFor(pay::isFinishing);
        assertEquals(2, order(pay.orderId).getInt("statusId"));
        // The wallet pays the full 1050, since no points were used.
        assertEquals(10000 - 1050, user().getInt("balance"));
        PaySuccessResultActivity result = next(pay, PaySuccessResultActivity.class);
        waitFor(() -> text(result, R.id.pay_style).equals("支付方式：钱包支付"));
        assertEquals("￥10.5", text(result, R.id.order_sum));
        assertEquals("订单编号：" + pay.orderId, text(result, R.id.order_id));
        assertEquals("支付成功后可在我的订单查看配送进度", text(result, R.id.advert_text));
    }

    /** The order list, and the row of the given order on it. */
    MyOrderFormActivity list;

    /**
     * Waits until the order is in the list's data, then has Robolectric lay out the rows so that
     * child views exist. It matches a row by its "订单号:" label, searches only rows that were laid
     * out, and throws when none matches.
     */
    View row(String orderId) {
        waitFor(() -> position(orderId) >= 0);
        ListView rows = list.listView.getRefreshableView();
        shadowOf(rows).populateItems();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (find(row, "订单号:" + orderId) != null) {
                return row;
            }
        }
        throw new AssertionError("no row for " + orderId);
    }

    /**
     * Returns the index in orderList, or -1 when the order is not loaded (or was removed).
     */
    int position(String orderId) {
        for (int i = 0; i < list.orderList.size(); i++) {
            if (list.orderList.get(i).orderId.equals(orderId)) {
                return i;
            }
        }
        return -1;
    }

    void openList() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        tap(mine.findViewById(R.id.mine_order));
        list = next(mine, MyOrderFormActivity.class);
    }

    /** Opens the order list and taps 去支付 on the order's row. */
    OrderFormPayActivity payFromTheList(String orderId) {
        openList();
        tapAndAwaitStart(row(orderId).findViewById(R.id.myorder_right_btn), list);
        OrderFormPayActivity screen = next(list, OrderFormPayActivity.class);
        // The trade number is the "TN" + orderId that order(int) gave the copied order.
        assertEquals("TN" + orderId, screen.tradeNo);
        return screen;
    }

    @Test
    public void setsAPayPasswordFirstWhenNoneIsSet() throws Exception {
        // With an empty pay password, paying from the wallet first asks to set one; "是" agrees,
        // and the two entries set the password and confirm it.
        user().put("payPasswd", "");
        OrderFormPayActivity pay = payFromTheList(order(1));
        tap(pay.findViewById(R.id.pay_by_purse));
        yes();
        enter(pay.payPasswordDialog, "654321");
        enter(pay.payPasswordDialog, "654321");
        waitFor(pay::isFinishing);
        assertEquals(LoginActivity.md5("654321"), user().getString("payPasswd"));
        assertEquals(2, order(pay.orderId).getInt("statusId"));
        // The copied seed order costs 600 cents.
        assertEquals(10000 - 600, user().getInt("balance"));
    }

    @Test
    public void aShortBalanceOffersARecharge() throws Exception {
        // 100 cents, "¥1", is less than the 600 the order costs, so the wallet payment offers a
        // recharge instead.
        user().put("balance", 100);
        OrderFormPayActivity pay = payFromTheList(order(1));
        waitFor(() -> text(pay, R.id.remain_sum).equals("钱包余额：¥1"));
        tap(pay.findViewById(R.id.pay_by_purse));
        assertTrue(pay.tipDialog.isShowing());
        yes();
        next(pay, MyPurseRechargeActivity.class);
        // Choosing to recharge leaves the order unpaid.
        assertEquals(1, order(pay.orderId).getInt("statusId"));
    }

    @Test
    public void alipayAndUnionPayAnswerUnpaid() throws Exception {
        OrderFormPayActivity pay = payFromTheList(order(1));
        tap(pay.findViewById(R.id.pay_by_ali));
        // In this run the Alipay path answers as a cancelled payment.
        waitFor(() -> text(pay, R.id.order_status).equals("用户取消支付"));

        tap(pay.findViewById(R.id.pay_by_union));
        Intent union = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(pay.tradeNo, union.getStringExtra("tn"));
        // Builds UnionPay's PayActivity from the app's intent so that its result can be read and
        // handed back to the pay screen.
        Activity plugin = Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, union).setup().get();
        shadowOf(pay).receiveResult(union, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        assertEquals("用户取消了支付", text(pay, R.id.order_status));
        assertEquals(1, order(pay.orderId).getInt("statusId"));
    }

    @Test
    public void listsAndFiltersOrders() throws Exception {
        String unpaid = order(1);
        String shipped = order(3);
        openList();
        waitFor(() -> position(unpaid) >= 0 && position(shipped) >= 0);
        assertEquals("待付款", list.orderList.get(position(unpaid)).statusName);
        tap(list.findViewById(R.id.menuLayout));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        int shippedType = 0;
        // Finds the index of the "待收货" type in the list's type data; the grid in the popup is
        // clicked at that same index.
        while (!list.typeList.get(shippedType).name.equals("待收货")) {
            shippedType++;
        }
        shadowOf((GridView) popup.getContentView().findViewById(R.id.status_type_grid)).performItemClick(shippedType);
        // Choosing that type sets the list's statusId to 3 and reloads it, so every order left has
        // status 3.
        waitFor(() -> list.statusId == 3 && position(shipped) >= 0);
        for (OrderSummary o : list.orderList) {
            assertEquals(3, o.statusId);
        }
    }

    @Test
    public void cancelsAnOrderAndConfirmsReceipt() throws Exception {
        String unpaid = order(1);
        String shipped = order(3);
        openList();
        // On an unpaid row the left button cancels; the order leaves the list and the server puts
        // it at status 5.
        tap(row(unpaid).findViewById(R.id.myorder_left_btn));
        yes();
        waitFor(() -> position(unpaid) < 0);
        assertEquals(5, order(unpaid).getInt("statusId"));

        // On a shipped row the right button confirms receipt, which moves the order to status 7.
        tap(row(shipped).findViewById(R.id.myorder_right_btn));
        yes();
        waitFor(() -> order(shipped).optInt("statusId") == 7);
        assertEquals("交易完成", list.orderList.get(position(shipped)).statusName);
        // Reopens the list so the name comes from a fresh answer and not from the list the app
        // updated itself.
        openList(); // the server's answer names the state as the app did
        waitFor(() -> position(shipped) >= 0);
        assertEquals("交易完成", list.orderList.get(position(shipped)).statusName);
    }

    @Test
    public void asksARefund() throws Exception {
        String paid = order(2);
        openList();
        // On a paid row the left button asks for a refund through a dialog, which is shown only
        // after a request, hence the wait.
        tap(row(paid).findViewById(R.id.myorder_left_btn));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        yes();
        ReimburseActivity refund = next(list, ReimburseActivity.class);
        ((EditText) refund.findViewById(R.id.reimburse_back_content)).setText("买错了");
        tap(refund.findViewById(R.id.submit_btn));
        // The submitted refund sets status 4 and stores the reason.
        waitFor(() -> order(paid).optInt("statusId") == 4);
        assertEquals("买错了", order(paid).getString("refundReason"));
        openList();
        waitFor(() -> position(paid) >= 0);
        assertEquals("待退款", list.orderList.get(position(paid)).statusName);
    }

    @Test
    public void remindsShippingAndTracksAnOrder() throws Exception {
        String paid = order(2);
        String other = order(1);
        openList();
        // Waits for the other order's row too, so the check below can show that the reminder went
        // only to the paid order.
        row(other);
        // On a paid row the right button sends a reminder, which the server counts on that order.
        tap(row(paid).findViewById(R.id.myorder_right_btn));
        waitFor(() -> order(paid).optInt("reminders") == 1);
        assertEquals(0, order(other).optInt("reminders"));

        tap(row(paid).findViewById(R.id.track_btn));
        OrderTrackActivity track = next(list, OrderTrackActivity.class);
        waitFor(() -> track.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("订单号:" + paid, text(track, R.id.order_id));
        assertEquals("待发货", text(track, R.id.order_status));
        ViewGroup steps = (ViewGroup) track.findViewById(R.id.track_layout);
        assertEquals(1, steps.getChildCount());
        assertEquals("订单已提交", ((TextView) steps.getChildAt(0)).getText().toString());
    }

    @Test
    public void opensAnOrdersDetail() throws Exception {
        String orderId = order(7);
        openList();
        waitFor(() -> position(orderId) >= 0);
        // Adds 1 to the position because the list's row 0 is the pull-to-refresh header.
        shadowOf(list.listView.getRefreshableView()).performItemClick(position(orderId) + 1);
        OrderDetailShowActivity detail = next(list, OrderDetailShowActivity.class);
        waitFor(() -> text(detail, R.id.name).equals("王小明"));
        assertEquals("北京大学 101 1号楼", text(detail, R.id.address));
        assertEquals("校园超市", text(detail, R.id.cooper_name));
        assertEquals("实付：￥ 6", text(detail, R.id.sum));
        assertEquals("钱包支付", text(detail, R.id.pay_type));
        ListView items = detail.findViewById(R.id.lstv);
        assertEquals(1, items.getAdapter().getCount());
        // the price the line was charged, not the goods' list price
        assertEquals("¥2", ((TextView) items.getAdapter().getView(0, null, items).findViewById(R.id.price_num)).getText().toString());
    }
}

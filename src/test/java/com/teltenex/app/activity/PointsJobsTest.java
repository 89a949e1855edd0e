/*
 * Drives the points, lottery draw and coupon screens, plus the coupon and points push notices,
 * under Robolectric against the local shop server that AppTestSupport starts. Each test signs in
 * with AccountJobsTest's helpers, builds a screen and waits for what it loads from the server,
 * then compares it with the server store. The draw screen runs an endless animation, so it is
 * built with frames paused and polled only while the clock is advanced. Push notices go through
 * JpushReceiver, and the screen it starts is built from the intent it sent.
 */
package com.teltenex.app.activity;

import static com.teltenex.AppTestSupport.waitFor;
import static com.teltenex.app.activity.AccountJobsTest.PIN;
import static com.teltenex.app.activity.AccountJobsTest.loggedIn;
import static com.teltenex.app.activity.AccountJobsTest.tap;
import static com.teltenex.app.activity.AccountJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.app.lib.login.LoginManager;
import com.teltenex.AppTestSupport;
import com.teltenex.app.R;
import com.teltenex.app.model.CartSaleItem;
import com.teltenex.app.model.CouponItem;
import com.teltenex.app.model.FruitItem;
import com.teltenex.app.model.LotteryGift;
import com.teltenex.app.service.JpushReceiver;
import com.teltenex.app.view.TwoButtonDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Points, the lottery draw and coupons, through the app's own screens, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {
    ShopServer server;

    @Before
    public void startServer() {
        // Each test starts without a session and with a freshly started server, so seed values
        // such as three draw chances hold again.
        LoginManager.logout(true);
        server = AppTestSupport.startServer();
    }

    /**
     * The draw screen's winners notice turns for ever, so its frames run only as the clock moves:
     * waits while moving the clock.
     */
    static void waitTurning(BooleanSupplier condition) {
        // Advancing the main looper's clock by 20 ms on each poll lets timed work run; a plain
        // idle would never reach it.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    static DrawActivity drawScreen() {
        // Paused frames only run as the clock moves, so the endless notice cannot keep the looper
        // busy. The setting is static and stays set after this call.
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(DrawActivity.class).setup().get();
    }

    JSONObject user(String pin) {
        return server.getStore().user(pin);
    }

    @Test
    public void showsThePointsBalanceAndHistory() throws Exception {
        loggedIn(PIN, "123456");
        MypointsActivity points = Robolectric.buildActivity(MypointsActivity.class).setup().get();
        // The adapter's items are filled from the server's history reply; the balance is filled
        // from another reply, so both are awaited.
        waitFor(() -> points.pointAdapter.getItems() != null);
        waitFor(() -> "500".equals(points.pointsView.getText().toString()));
        assertEquals(1, points.pointAdapter.getCount());
        // Renders the first row through the adapter, with no layout pass, to read its texts.
        View row = points.pointAdapter.getView(0, null, points.pointList);
        assertEquals("注册送积分", ((TextView) row.findViewById(R.id.point_type_text)).getText().toString());
        assertEquals("+500", ((TextView) row.findViewById(R.id.point)).getText().toString());
    }

    /**
     * Reads the remaining-chances text the draw screen shows.
     */
    static String chances(DrawActivity draw) {
        return ((TextView) draw.findViewById(R.id.time_text)).getText().toString();
    }

    @Test
    public void drawsAPrizeFromTheServersList() throws Exception {
        loggedIn(PIN, "123456");
        DrawActivity draw = drawScreen();
        // The seed user PIN starts with three chances; the screen shows them once the server
        // replies.
        waitTurning(() -> chances(draw).equals("剩余抽奖次数(3)"));
        tap(draw, R.id.begin);
        waitTurning(() -> chances(draw).equals("剩余抽奖次数(2)"));
        // The server's own count drops too, so the draw was counted on the server, not only on the
        // screen.
        assertEquals(2, user(PIN).getInt("gameTimes"));
        // The drawn giftCode is a position in winList; that entry's giftCode then finds the same
        // gift in the store's gifts list.
        LotteryGift gift = (LotteryGift) draw.winList.get(Integer.parseInt(draw.giftCode));
        JSONObject served = server.getStore().find("gifts", "gift_code", gift.giftCode);
        // The store's gift_type decides the expected result: "0" gives the no-prize text, and any
        // other value gives the congratulation text followed by the gift's name.
        String expected = "0".equals(served.getString("gift_type")) ? "很遗憾，没有中奖" : "恭喜您获得" + served.getString("gift");
        TwoButtonDialog result = (TwoButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals(expected, ((TextView) result.findViewById(R.id.cart_dialog_text)).getText().toString());
    }

    @Test
    public void drawingWithNoChancesLeftIsRefused() throws Exception {
        // The second seed user has no chances left.
        loggedIn("13800000002", "123456");
        DrawActivity draw = drawScreen();
        waitTurning(() -> chances(draw).equals("剩余抽奖次数(0)"));
        tap(draw, R.id.begin);
        waitTurning(() -> "抽奖次数已用完".equals(toast()));
        // A refused draw leaves giftCode unset, so no prize was drawn.
        assertEquals(null, draw.giftCode);
    }

    @Test
    public void listsMyCoupons() throws Exception {
        loggedIn(PIN, "123456");
        TicketListActivity list = Robolectric.buildActivity(TicketListActivity.class).setup().get();
        // Counts the store's coupons owned by PIN, which is how many the list should show.
        int mine = server.getStore().all("coupons", "pin", PIN).length();
        waitFor(() -> list.tickets.size() == mine && list.adapter.getItems() != null);
        assertEquals(mine, list.adapter.getCount());
    }

    @Test
    public void choosesACouponAtCheckout() throws Exception {
        loggedIn(PIN, "123456");
        // A single order line, three of sale 1 in standard 101, is the order the chooser fetches
        // usable coupons for.
        CartSaleItem line = new CartSaleItem(new JSONObject().put("sale_id", 1).put("sale_standard_id", 101).put("select_num", 3));
        ArrayList<FruitItem> items = new ArrayList<>();
        items.add(new FruitItem(line));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketChooseActivity.class).putExtra("orderitems", items);
        TicketChooseActivity choose = Robolectric.buildActivity(TicketChooseActivity.class, intent).setup().get();
        waitFor(() -> choose.tickets.size() > 0 && choose.ticketLayout.getVisibility() == View.VISIBLE);
        CouponItem first = (CouponItem) choose.tickets.get(0);
        // Position 1 in the list view answers with tickets.get(0), as the checks below show.
        shadowOf(choose.listView.getRefreshableView()).performItemClick(1);
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        Intent chosen = shadowOf(choose).getResultIntent();
        assertEquals(first.id, chosen.getIntExtra("ticketId", -1));
        // The chosen coupon's id and amount return to the caller in the result intent.
        assertEquals(first.money, chosen.getIntExtra("ticketmoney", 0));

        // The same intent is reused, so the second chooser sees the same order.
        TicketChooseActivity none = Robolectric.buildActivity(TicketChooseActivity.class, intent).setup().get();
        tap(none, R.id.no_ticket_layout);
        // Choosing no coupon finishes with result code 2 rather than an OK result.
        assertEquals(2, shadowOf(none).getResultCode());
    }

    static Intent push(String key, String valMap) throws Exception {
        // The extras JSON holds the notice kind under key and its payload, a string, under valMap.
        return new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, new JSONObject().put("key", key).put("valMap", valMap).toString());
    }

    /**
     * Hands the notice to the receiver as the system would, then builds the screen it started from
     * that intent. The class named by the intent is loaded by name; a name that cannot be loaded
     * fails the test as an AssertionError.
     */
    Activity opened(Intent push) {
        new JpushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void showsAReceivedCouponAndPoints() throws Exception {
        // Any of PIN's coupons will do; its full JSON is sent as the payload.
        JSONObject coupon = server.getStore().all("coupons", "pin", PIN).getJSONObject(0);
        Activity ticket = opened(push("ticket", coupon.toString()));
        assertTrue(ticket instanceof TicketActivity);
        assertEquals(coupon.getString("desc"), ((TextView) ticket.findViewById(R.id.ticket_desc)).getText().toString());
        tap(ticket, R.id.check_btn);
        assertEquals(TicketListActivity.class.getName(), shadowOf(ticket).getNextStartedActivity().getComponent().getClassName());

        // An integral notice carries the points amount as its payload, and the screen shows it as
        // given.
        Activity point = opened(push("integral", "20"));
        assertTrue(point instanceof GetPointActivity);
        assertEquals("20", ((TextView) point.findViewById(R.id.get_point)).getText().toString());
        tap(point, R.id.check_btn);
        assertEquals(MypointsActivity.class.getName(), shadowOf(point).getNextStartedActivity().getComponent().getClassName());
    }
}

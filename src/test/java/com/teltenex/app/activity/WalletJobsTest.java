/*
 * Drives the wallet, recharge, quick-pay, membership and quick-pay-order screens under Robolectric
 * against a local shop server, and checks both what the screens show and what the server's store
 * holds afterwards. Before each test the session is logged out, a fresh server is started and the
 * shared PIN logs in; after each test both payment SDK answers go back to unpaid. The helpers tap
 * a view and drain the main looper, build whichever screen a tap started from the intent it sent,
 * and walk a quick-pay order to its payment screen, so the tests reuse those steps.
 */
package com.teltenex.app.activity;

import static com.teltenex.AppTestSupport.waitFor;
import static com.teltenex.app.activity.AccountJobsTest.PIN;
import static com.teltenex.app.activity.AccountJobsTest.loggedIn;
import static com.teltenex.app.activity.AccountJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.app.lib.login.LoginManager;
import com.teltenex.AppTestSupport;
import com.teltenex.app.R;
import com.teltenex.app.model.Privilege;
import com.teltenex.app.model.PurseBillItem;
import com.teltenex.app.view.TwoButtonDialog;
import com.unionpay.uppay.PayActivity;

import java.util.List;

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

/** Wallet, recharge, quick pay and membership jobs, each from the screen that opens it, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Set fresh for every test; user() and the store lookups read its live state, so assertions
     * see what the screens' requests changed.
     */
    ShopServer server;

    @Before
    public void loggedInToTheServer() {
        // Logging out before the new server starts means the login below begins with no session
        // carried over from an earlier test.
        LoginManager.logout(true);
        server = AppTestSupport.startServer();
        loggedIn(PIN, "123456");
    }

    @After
    public void billingStandInsAnswerUnpaidAgain() {
        PayActivity.setAnswer("cancel");
        PayTask.setAnswer("6001");
    }

    /**
     * Idling after the click runs whatever the click posted to the main looper, so the caller's
     * next assertion sees its effect.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * screen has no view with that id.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and starts the screen it opened, with the intent it sent. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        tap(from.findViewById(id));
        // This takes the intent off the shadow's queue; a second call returns the next started
        // intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A tap that opened the wrong screen fails here rather than later, during setup of the
        // wrong class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Looked up on each call, so balance and payPasswd are current, and a put on the result
     * changes what the server answers afterwards.
     */
    JSONObject user() {
        return server.getStore().user(PIN);
    }

    /** The quick-pay screen as a shop's quick-pay entry opens it, once the shop's discount (9折) is in. */
    static QuickPayActivity quickPayScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickPayActivity.class).putExtra("cooper_id", "2");
        QuickPayActivity quick = Robolectric.buildActivity(QuickPayActivity.class, intent).setup().get();
        // note is expected to hold "0.9" once the shop's discount has loaded; waiting for it keeps
        // the amount checks from racing that load.
        waitFor(() -> "0.9".equals(quick.note));
        return quick;
    }

    /** The payment screen for a quick-pay order of amount yuan. */
    static QuickPaySuccessActivity quickPayOrder(String amount) {
        QuickPayActivity quick = quickPayScreen();
        quick.paymentAmountEdit.setText(amount);
        tap(quick.submitLayout);
        // Submitting is expected to start the payment screen and finish this one; the started
        // intent carries the new order to the payment screen.
        waitFor(quick::isFinishing);
        QuickPaySuccessActivity pay = Robolectric.buildActivity(QuickPaySuccessActivity.class,
                shadowOf(quick).getNextStartedActivity()).setup().get();
        // A non-empty remaining balance shows the payment screen's data has arrived.
        waitFor(() -> text(pay, R.id.remain_sum).length() > 0);
        return pay;
    }

    static void enterPassword(QuickPaySuccessActivity pay, String password) {
        EditText digits = (EditText) pay.passwordDialog.findViewById(R.id.edittext);
        // Each setText replaces the field with one character, so "123456" makes six single-digit
        // entries before the right-hand button confirms.
        for (char c : password.toCharArray()) {
            digits.setText(String.valueOf(c));
        }
        tap(pay.passwordDialog.findViewById(R.id.dialog_right));
    }

    /** Picks the entry of the quick-pay orders' filter popup and runs the reload it posts. */
    static void filter(QuickPayOrderActivity orders, int entry) {
        tap(orders.findViewById(R.id.menuLayout));
        GridView grid = (GridView) orders.statusPopup.getContentView().findViewById(R.id.status_type_grid);
        // The popup holds exactly three entries; the tests pick entries 1 and 2 by position.
        assertEquals(3, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void seesTheBalanceAndPagesThroughBothBillTabs() throws Exception {
        // Adds ten wallet recharges, R0 to R9, with times whose seconds run 0 to 9; the newest,
        // R9, is expected at the top of the first page.
        for (int i = 0; i < 10; i++) {
            server.getStore().list("walletHis").put(new JSONObject().put("pin", PIN).put("type", 2)
                    .put("type_name", "钱包充值").put("amount", 100 + i).put("time", "2016-03-04 10:00:0" + i)
                    .put("order_id", "R" + i));
        }
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        MyPurseActivity purse = open(mine, R.id.mine_purse, MyPurseActivity.class);
        // ￥100 is the store's balance of 10000 shown in yuan; amounts are kept in cents, as 5000
        // for a 50-yuan recharge shows below.
        waitFor(() -> text(purse, R.id.purse_sum).equals("￥100"));

        MyPurseBillActivity bill = open(purse, R.id.bill_layout, MyPurseBillActivity.class);
        waitFor(() -> bill.billList.size() == 10);
        assertEquals("R9", ((PurseBillItem) bill.adapter.getItem(0)).orderId);
        // The pull-up asks for the next page; the test expects one further record, R2016030100001,
        // already in the store, making 11.
        new BillRefreshListener(bill).onPullUpToRefresh(bill.listView);
        waitFor(() -> bill.billList.size() == 11);
        assertEquals("R2016030100001", ((PurseBillItem) bill.adapter.getItem(10)).orderId);

        // Switching tabs replaces the list with spending bills: three are expected, the first a
        // quick-pay payment.
        tap(bill.consumeTab);
        waitFor(() -> bill.billList.size() == 3);
        assertEquals(3, bill.adapter.getCount());
        assertEquals("买单支付", ((PurseBillItem) bill.adapter.getItem(0)).typeName);
    }

    @Test
    public void rechargesAndSeesTheBillingStandInsUnpaidAnswer() throws Exception {
        MyPurseActivity purse = Robolectric.buildActivity(MyPurseActivity.class).setup().get();
        MyPurseRechargeActivity recharge = open(purse, R.id.recharge_layout, MyPurseRechargeActivity.class);
        waitFor(() -> text(recharge, R.id.lab_info_title).equals("充值说明"));
        assertEquals("1. 充值金额实时到账\n2. 单笔充值满50元送5元优惠券\n3. 钱包余额不可提现\n", text(recharge, R.id.recharge_info));
        ((TextView) recharge.findViewById(R.id.recharge_amount)).setText("50");
        tap(recharge.findViewById(R.id.recharge_submit));
        waitFor(recharge::isFinishing);
        Intent sent = shadowOf(recharge).getNextStartedActivity();
        JSONObject order = server.getStore().find("recharges", "orderId", sent.getStringExtra("orderId"));
        // The 50 typed becomes money 5000, the amount in cents.
        assertEquals(5000, order.getInt("money"));
        MyPursePaySuccessActivity pay = Robolectric.buildActivity(MyPursePaySuccessActivity.class, sent).setup().get();
        assertEquals("￥50", text(pay, R.id.reality_money));

        tap(pay.findViewById(R.id.pay_by_ali));
        // The default Alipay answer 6001 is unpaid, which the screen shows as a cancelled payment.
        waitFor(() -> text(pay, R.id.order_status).equals("用户取消支付"));

        tap(pay.findViewById(R.id.pay_by_union));
        // The union-pay plugin is started for a result; the test builds it and hands its result
        // back through receiveResult.
        Intent union = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(order.getString("tn"), union.getStringExtra("tn"));
        Activity plugin = Robolectric.buildActivity(PayActivity.class, union).setup().get();
        shadowOf(pay).receiveResult(union, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        assertEquals("用户取消了支付", text(pay, R.id.order_status));
        // Neither attempt paid, so the order keeps status "0" and the balance stays at 10000.
        assertEquals("0", order.getString("status"));
        assertEquals(10000, user().getInt("balance"));
    }

    @Test
    public void quickPaysAShopByWalletAndFindsItInTheQuickPayOrders() throws Exception {
        // Shop item 2 is the shop whose quick-pay discount shows as 9折.
        Intent shop = new Intent(RuntimeEnvironment.getApplication(), FoodsMallCooperActivity.class).putExtra("item_id", 2);
        FoodsMallCooperActivity cooper = Robolectric.buildActivity(FoodsMallCooperActivity.class, shop).setup().get();
        QuickPayActivity quick = open(cooper, R.id.cooper_discount_text, QuickPayActivity.class);
        waitFor(() -> text(quick, R.id.discount).equals("9折"));
        assertEquals("一食堂快餐", text(quick, R.id.cooper_name));
        ((TextView) quick.findViewById(R.id.payment_amount)).setText("20");
        // 20 yuan at a rate of 0.9 comes to 18.
        assertEquals("￥18", text(quick, R.id.real_amount));
        tap(quick.findViewById(R.id.submit_layout));
        waitFor(quick::isFinishing);
        QuickPaySuccessActivity pay = Robolectric.buildActivity(QuickPaySuccessActivity.class,
                shadowOf(quick).getNextStartedActivity()).setup().get();
        waitFor(() -> text(pay, R.id.remain_sum).contains("100"));

        tap(pay.findViewById(R.id.pay_by_purse));
        enterPassword(pay, "123456");
        waitFor(pay::isFinishing);
        // The 18 yuan is taken as 1800 cents, leaving 8200.
        assertEquals(10000 - 1800, user().getInt("balance"));
        QuickPayResultActivity result = Robolectric.buildActivity(QuickPayResultActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup().get();
        waitFor(() -> text(result, R.id.cooper_name).equals("收款方：一食堂快餐"));
        assertEquals("￥18", text(result, R.id.order_sum));
        assertEquals("支付方式：钱包支付", text(result, R.id.pay_style));

        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        QuickPayOrderActivity orders = open(mine, R.id.mine_quick_order, QuickPayOrderActivity.class);
        // Two orders are expected: the one just paid, listed first, and one already in the store.
        waitFor(() -> orders.orders.size() == 2);
        String orderId = pay.orderId;
        assertEquals(orderId, orders.orders.get(0).orderId);
        ListView list = orders.orderListView.getRefreshableView();
        View row = orders.orderAdapter.getView(0, null, list);
        assertEquals("钱包支付", ((TextView) row.findViewById(R.id.pay_type)).getText().toString());
        assertEquals("支付成功", ((TextView) row.findViewById(R.id.myorder_status)).getText().toString());
        // The detail check below expects position 1 to open orders.get(0), the order just paid.
        shadowOf(list).performItemClick(1);
        QuickPayOrderDetailActivity detail = Robolectric.buildActivity(QuickPayOrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        waitFor(() -> text(detail, R.id.order_id).equals("订单号：" + orderId));
        assertEquals("状态：支付成功", text(detail, R.id.pay_status));
        // The detail shows the bill before the discount, 20, not the 18 paid.
        assertEquals("账单金额：￥20", text(detail, R.id.pay_sum));
    }

    @Test
    public void seesTheMembershipLevelAndPrivileges() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        MyVipActivity vip = open(mine, R.id.vip_layout, MyVipActivity.class);
        // Waits for both the next level's two privileges and the visible upgrade block before any
        // assertion reads them.
        waitFor(() -> vip.nextPrivileges.size() == 2 && vip.vipNewLayout.getVisibility() == View.VISIBLE);
        assertEquals("再获得80经验升级为白银会员", text(vip, R.id.vip_info));
        // The progress bar is expected at 60 while the text reports 80 more experience to the next
        // level.
        assertEquals(60, vip.pointProgressBar.getProgress());
        assertEquals("(普通会员)", text(vip, R.id.vip_name));
        assertEquals("升级后可享白银会员特权", text(vip, R.id.vip_new_text));
        assertEquals(1, vip.vipAdapter.getCount());
        assertEquals("积分抵现", ((Privilege) vip.vipAdapter.getItem(0)).privilegeName);
        // Item 1 is the second of the next level's two privileges.
        assertEquals("会员价", ((Privilege) vip.vipNextAdapter.getItem(1)).privilegeName);
    }

    @Test
    public void amountFieldTakesAtMost9999WithTwoDecimalsAndNoLeadingOrSecondDot() {
        Editable amount = quickPayScreen().paymentAmountEdit.getText();
        // Typed text reaches the filter as spanned text, as a keyboard's composing text or a paste does.
        for (String key : new String[]{".", "1", "2", ".", "3", ".", "4", "5"}) {
            amount.append(new SpannableString(key));
        }
        // Trace: the leading dot is refused, 1 and 2 are kept, the dot is kept, 3 is kept, the
        // second dot is refused, 4 fills the second decimal and 5, a third decimal, is refused,
        // leaving 12.34.
        assertEquals("12.34", amount.toString());
        amount.clear();
        for (int i = 0; i < 5; i++) {
            amount.append("9");
        }
        // The fifth 9 is refused because 9999 is the largest whole part allowed; plain String
        // appends are filtered too.
        assertEquals("9999", amount.toString());
        // a typed digit replaces the selected text; a paste that is no number is refused
        amount.replace(0, 4, new SpannableString("3"));
        assertEquals("3", amount.toString());
        amount.append(new SpannableString("1.2.3"));
        // 31.2.3 would not be a number, so the whole paste is dropped and "3" stays.
        assertEquals("3", amount.toString());
        // a dot left alone by deleting the digits before it changes no amount
        amount.append(new SpannableString("."));
        amount.delete(0, 1);
        // Deletion is allowed even though it leaves the lone leading dot that typing refuses.
        assertEquals(".", amount.toString());
    }

    @Test
    public void discountedAmountShownIsTheAmountCharged() throws Exception {
        QuickPayActivity quick = quickPayScreen();
        quick.paymentAmountEdit.setText("4.1");
        // 4.1 × 0.9 = 3.69 exactly.
        assertEquals("￥3.69", text(quick, R.id.real_amount));
        quick.paymentAmountEdit.setText("12.34");
        // 12.34 × 0.9 = 11.106, shown as 11.1; the order below is expected to be charged 1110
        // cents, the shown amount, not 1111.
        assertEquals("￥11.1", text(quick, R.id.real_amount));
        QuickPaySuccessActivity pay = quickPayOrder("12.34");
        assertEquals("￥11.1", text(pay, R.id.reality_money));
        assertEquals(1110, server.getStore().find("quickOrders", "orderId", pay.orderId).getInt("amount"));
    }

    @Test
    public void walletPayOffersARechargeOnAShortBalanceAndRefusesAWrongPassword() throws Exception {
        // 200 yuan at 0.9 is 180 yuan, 18000 cents, more than the 10000 balance, so a recharge is
        // offered instead.
        QuickPaySuccessActivity pay = quickPayOrder("200");
        tap(pay.findViewById(R.id.pay_by_purse));
        assertEquals("钱包余额不足，是否进行充值", ((TextView) pay.tipDialog.findViewById(R.id.cart_dialog_text)).getText().toString());
        tap(pay.tipDialog.findViewById(R.id.cart_dialog_right));
        assertEquals(MyPurseRechargeActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        pay = quickPayOrder("20");
        tap(pay.findViewById(R.id.pay_by_purse));
        enterPassword(pay, "654321");
        waitFor(() -> "支付密码错误".equals(toast()));
        // The wrong password leaves the balance at 10000 and the order unpaid with status "0".
        assertEquals(10000, user().getInt("balance"));
        assertEquals("0", server.getStore().find("quickOrders", "orderId", pay.orderId).getString("status"));
    }

    @Test
    public void firstWalletPaySetsThePayPasswordEnteredTwiceAlike() throws Exception {
        // An empty payPasswd makes the wallet button ask for a pay password to be set first.
        user().put("payPasswd", "");
        QuickPaySuccessActivity pay = quickPayOrder("20");
        tap(pay.findViewById(R.id.pay_by_purse));
        tap(pay.setPayPwdDialog.findViewById(R.id.cart_dialog_right));
        enterPassword(pay, "111111");
        enterPassword(pay, "222222");
        assertEquals("两次密码输入不一致，支付密码设置失败", toast());
        // Two entries that differ are refused and the stored password stays empty.
        assertEquals("", user().getString("payPasswd"));

        tap(pay.findViewById(R.id.pay_by_purse));
        tap(pay.setPayPwdDialog.findViewById(R.id.cart_dialog_right));
        enterPassword(pay, "111111");
        enterPassword(pay, "111111");
        waitFor(pay::isFinishing);
        // One pass sets the password, stored as the md5 of what was typed, and pays the 1800
        // cents.
        assertEquals(LoginActivity.md5("111111"), user().getString("payPasswd"));
        assertEquals(10000 - 1800, user().getInt("balance"));
    }

    @Test
    public void rechargeNeedsAnAmountAndASchoolThatTakesRecharges() throws Exception {
        MyPurseRechargeActivity recharge = Robolectric.buildActivity(MyPurseRechargeActivity.class).setup().get();
        tap(recharge.findViewById(R.id.recharge_submit));
        // With no amount typed, the screen refuses before anything is sent.
        assertEquals("请输入充值金额", toast());
        // School 2 is expected to refuse recharges: no recharge record is made and the screen
        // stays open.
        user().put("schoolId", 2);
        ((TextView) recharge.findViewById(R.id.recharge_amount)).setText("50");
        tap(recharge.findViewById(R.id.recharge_submit));
        waitFor(() -> "您所在的学校暂不支持充值".equals(toast()));
        assertEquals(0, server.getStore().list("recharges").length());
        assertEquals(false, recharge.isFinishing());
    }

    @Test
    public void paidRechargeReachesTheWalletAndBringsItsCoupon() throws Exception {
        MyPurseRechargeActivity recharge = Robolectric.buildActivity(MyPurseRechargeActivity.class).setup().get();
        ((TextView) recharge.findViewById(R.id.recharge_amount)).setText("50");
        tap(recharge.findViewById(R.id.recharge_submit));
        waitFor(recharge::isFinishing);
        MyPursePaySuccessActivity pay = Robolectric.buildActivity(MyPursePaySuccessActivity.class,
                shadowOf(recharge).getNextStartedActivity()).setup().get();
        PayActivity.setAnswer("success");
        tap(pay.findViewById(R.id.pay_by_union));
        Intent union = shadowOf(pay).getNextStartedActivityForResult().intent;
        Activity plugin = Robolectric.buildActivity(PayActivity.class, union).setup().get();
        shadowOf(pay).receiveResult(union, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        // The recharge is confirmed on the server before the dialog's left button is tapped, so
        // what that tap leads to finds it paid: 10000 + 5000 = 15000.
        server.getStore().confirmRecharge(pay.orderId);
        TwoButtonDialog dialog = (TwoButtonDialog) ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.cart_dialog_left));
        waitFor(() -> text(pay, R.id.order_status).equals("订单充值成功"));
        assertEquals(15000, user().getInt("balance"));

        // Clears earlier intents so that the wait below sees only what the Alipay success starts.
        shadowOf(pay).clearNextStartedActivities();
        PayTask.setAnswer("9000");
        tap(pay.findViewById(R.id.pay_by_ali));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent tickets = shadowOf(pay).getNextStartedActivity();
        assertEquals(TicketActivity.class.getName(), tickets.getComponent().getClassName());
        // One coupon is expected, from the 50-yuan recharge meeting the threshold the recharge
        // notes give.
        assertEquals(1, ((List<?>) tickets.getSerializableExtra("ticketItems")).size());
    }

    @Test
    public void quickPayOrdersFilterByPayType() {
        QuickPayOrderActivity orders = Robolectric.buildActivity(QuickPayOrderActivity.class).setup().get();
        // One quick-pay order is expected in the store at the start.
        waitFor(() -> orders.orders.size() == 1);
        // Entry 2 matches no order, so the empty view shows and the list hides; entry 1 then
        // brings back Q2016030300001.
        filter(orders, 2);
        waitFor(() -> orders.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, orders.orderListView.getVisibility());
        filter(orders, 1);
        waitFor(() -> orders.orderListView.getVisibility() == View.VISIBLE);
        assertEquals("Q2016030300001", orders.orders.get(0).orderId);
    }
}

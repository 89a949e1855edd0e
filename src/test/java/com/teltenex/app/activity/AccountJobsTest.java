/*
 * Drives the app's account screens under Robolectric against the local shop server that
 * AppTestSupport starts, checking the server's stored user record after each job. Each test builds
 * the screens it needs, types into their fields, taps the way a user would and waits until the
 * screen finishes or the store changes. The static helpers (tap, type, toast, pickFromPopup,
 * loggedIn) are shared with PointsJobsTest. LoginManager and MainActivity.tabPages are static and
 * outlive a single test, so both are reset before every test. A job that needs a session calls
 * loggedIn first, which also clears the screens the login opened.
 */
package com.teltenex.app.activity;

import static com.teltenex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.app.lib.login.LoginManager;
import com.teltenex.AppTestSupport;
import com.teltenex.app.R;
import com.teltenex.app.easemob.ChatActivity;
import com.teltenex.app.utils.PhotoHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Account jobs, each through the app's own screens, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    static final String PIN = "13800000001";
    /**
     * Replaced before each test, so the store that user() and smsCodeAfter read holds only what
     * the current test wrote.
     */
    ShopServer server;

    @Before
    public void startServer() {
        // Clears any session a previous test left behind; tabPages is cleared so that index
        // lookups such as tabPages.get(3) refer to pages built in this test.
        LoginManager.logout(true);
        MainActivity.tabPages.clear();
        server = AppTestSupport.startServer();
    }

    /** A tap the way a user taps (the form screens drop taps within 500 ms of the last one). */
    static void tap(View view) {
        ShoppingJobsTest.tap(view);
    }

    /**
     * Looks the view up by id on the given screen, then taps it through the shared tap above.
     */
    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Sets the text directly, with no key events, so any watcher on the field sees one change.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String toast() {
        // Runs the main looper's queued work first, so a toast that a click posted is shown before
        // the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks a row in the app's most recently shown popup, whose list uses the
     * login_save_user_name_listview id. The looper is idled afterwards so work the click posted,
     * such as filling a field, has run before the caller checks it.
     */
    static void pickFromPopup(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.login_save_user_name_listview);
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    JSONObject user(String pin) {
        return server.getStore().user(pin);
    }

    /**
     * Taps the screen's get-code button and waits until the server store holds a code for that
     * phone. The code is read back from the store, so the test types exactly what the server
     * issued.
     */
    String smsCodeAfter(Activity activity, String phone) {
        tap(activity, R.id.get_check_num);
        waitFor(() -> server.getStore().lastSmsCode(phone) != null);
        return server.getStore().lastSmsCode(phone);
    }

    /**
     * Submits the login form and returns at once; callers that need the session wait on it
     * themselves, as loggedIn does.
     */
    static LoginActivity login(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.nameInput.setText(name);
        login.passwordInput.setText(password);
        tap(login, R.id.login_comfirm_button);
        return login;
    }

    static void loggedIn(String name, String password) {
        LoginActivity login = login(name, password);
        // Both are needed: the session is set by the server's reply, and the screen finishes only
        // after handling it.
        waitFor(() -> LoginManager.isLoggedIn() && login.isFinishing());
        // Taking each queued start until none is left means later getNextStartedActivity checks
        // see only screens started after the login.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the screen the login opened next (the start advert) is not the test's
        }
    }

    @Test
    public void registersWithTheSmsCodeTheServerIssued() throws Exception {
        String phone = "13912345678";
        QuickRegisterActivity register = Robolectric.buildActivity(QuickRegisterActivity.class).setup().get();
        // The school list has to be loaded before the school popup can show rows to pick from.
        waitFor(() -> register.apiClient.isSuccess());
        tap(register.schoolNameView);
        pickFromPopup(1);
        // The second row maps to school id 2 with the server's seed data; the same id is checked
        // in the stored user below.
        assertEquals(2, register.schoolId);
        type(register, R.id.phone_num, phone);
        String code = smsCodeAfter(register, phone);
        type(register, R.id.pass, "abc123");
        // The mismatched repeat password makes the first submit fail on the screen itself, so no
        // user is created on the server.
        type(register, R.id.re_pass, "abc124");
        type(register, R.id.check_num, code);
        tap(register, R.id.submit_btn);
        assertEquals("两次输入密码不一致", toast());
        assertNull(user(phone));

        type(register, R.id.re_pass, "abc123");
        tap(register, R.id.submit_btn);
        waitFor(register::isFinishing);
        // Passwords are stored as the MD5 of what was typed, so the check recomputes that with the
        // app's own md5.
        assertEquals(LoginActivity.md5("abc123"), user(phone).getString("passwd"));
        assertEquals(2, user(phone).getInt("schoolId"));
        assertTrue(LoginActivity.getUserNames().contains(phone));
    }

    @Test
    public void logsInAndPicksASavedName() throws Exception {
        // An empty password puts an error on the password field and sends nothing, so the session
        // stays empty.
        LoginActivity empty = login(PIN, "");
        assertNotNull(empty.passwordInput.getError());
        assertFalse(LoginManager.isLoggedIn());

        loggedIn(PIN, "123456");
        // The nickname comes from the server's record for this user after login.
        assertEquals("小明", LoginManager.getNickname());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Clearing the name first proves the popup pick fills it, rather than a value the screen
        // already held.
        again.nameInput.setText("");
        tap(again.nameSelector);
        pickFromPopup(0);
        assertEquals(PIN, again.nameInput.getText().toString());
    }

    @Test
    public void resetsTheLoginPasswordBySms() throws Exception {
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        type(find, R.id.user_phone, PIN);
        String code = smsCodeAfter(find, PIN);
        type(find, R.id.num_info, code);
        type(find, R.id.password, "newpass");
        type(find, R.id.re_password, "newpass");
        tap(find, R.id.submit_btn);
        waitFor(find::isFinishing);
        assertEquals(LoginActivity.md5("newpass"), user(PIN).getString("passwd"));
    }

    @Test
    public void resetsThePayPasswordBySms() throws Exception {
        // The pay-password screen has no phone field; the code is sent to the logged-in user's
        // phone, so PIN is passed to smsCodeAfter.
        loggedIn(PIN, "123456");
        FindPayPwdActivity find = Robolectric.buildActivity(FindPayPwdActivity.class).setup().get();
        String code = smsCodeAfter(find, PIN);
        type(find, R.id.num_info, code);
        type(find, R.id.password, "246810");
        type(find, R.id.re_password, "246810");
        tap(find, R.id.submit_btn);
        waitFor(find::isFinishing);
        // The pay password is kept in its own payPasswd field, hashed the same way as the login
        // password.
        assertEquals(LoginActivity.md5("246810"), user(PIN).getString("payPasswd"));
    }

    /**
     * Builds the tab host; the tests that call it need MainActivity created before the screen they
     * open next.
     */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void logsOutAndLogsInAgainFromLogoutActivity() throws Exception {
        loggedIn(PIN, "123456");
        main();
        // Ends the session in the app only, leaving the saved account so the relog button can sign
        // in again.
        LoginManager.logout(false);
        LogoutActivity expired = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        tap(expired, R.id.relog);
        waitFor(() -> LoginManager.isLoggedIn() && expired.isFinishing());

        LogoutActivity kicked = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        // Building this second logout screen ends the session by itself, which is awaited before
        // quitting.
        waitFor(() -> !LoginManager.isLoggedIn());
        tap(kicked, R.id.quit);
        assertTrue(kicked.isFinishing());
        Intent next = shadowOf(kicked).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is built from the intent the quit started and only the password is
        // typed, so the name comes from what that screen fills in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.passwordInput.setText("123456");
        tap(login, R.id.login_comfirm_button);
        waitFor(() -> LoginManager.isLoggedIn() && login.isFinishing());
    }

    @Test
    public void logsOutFromSettings() throws Exception {
        loggedIn(PIN, "123456");
        main();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.submit_btn);
        // The logout button asks for confirmation in a dialog; its right button confirms.
        tap(settings.dialog.findViewById(R.id.cart_dialog_right));
        waitFor(() -> !LoginManager.isLoggedIn() && settings.isFinishing());
        // A new settings screen is used because the first one has finished; with no session, its
        // profile entry sends the user to login.
        tap(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.mine_info);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changesTheLoginPassword() throws Exception {
        loggedIn(PIN, "123456");
        main();
        ModifyPWDActivity modify = Robolectric.buildActivity(ModifyPWDActivity.class).setup().get();
        type(modify, R.id.old_pwd, "123456");
        type(modify, R.id.new_pwd, "654321");
        type(modify, R.id.new_pwd_repeat, "654321");
        tap(modify, R.id.submit_btn);
        // A successful change ends the session, so both conditions are awaited together.
        waitFor(() -> modify.isFinishing() && !LoginManager.isLoggedIn());
        assertEquals(LoginActivity.md5("654321"), user(PIN).getString("passwd"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changesThePayPassword() throws Exception {
        loggedIn(PIN, "123456");
        ModifyPayPWDActivity modify = Robolectric.buildActivity(ModifyPayPWDActivity.class).setup().get();
        // A wrong old pay password gives an error toast and changes nothing on the server.
        type(modify, R.id.old_pwd, "111111");
        type(modify, R.id.new_pwd, "135790");
        type(modify, R.id.new_pwd_repeat, "135790");
        tap(modify, R.id.submit_btn);
        waitFor(() -> "旧密码输入错误，请重新输入".equals(toast()));

        type(modify, R.id.old_pwd, "123456");
        tap(modify, R.id.submit_btn);
        // optString returns an empty string while the field is unset, so polling stays free of
        // exceptions until the update lands.
        waitFor(() -> LoginActivity.md5("135790").equals(user(PIN).optString("payPasswd")));
    }

    @Test
    public void changesTheBoundPhone() throws Exception {
        loggedIn(PIN, "123456");
        main();
        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        // The code goes to the currently bound phone, PIN, before the new number is typed.
        String code = smsCodeAfter(modify, PIN);
        type(modify, R.id.num_info, code);
        type(modify, R.id.phone, "13700000007");
        tap(modify, R.id.submit_btn);
        waitFor(() -> modify.isFinishing() && !LoginManager.isLoggedIn());
        // The store still keys the user by PIN; only the record's phone field takes the new
        // number.
        assertEquals("13700000007", user(PIN).getString("phone"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changesTheAvatarFromTheGallery() throws Exception {
        loggedIn(PIN, "123456");
        MainActivity main = main();
        // Tapping the mine icon makes MainActivity create the fourth tab page, which is then read
        // from tabPages.
        tap(main, R.id.mine_icon);
        MineActivity mine = (MineActivity) MainActivity.tabPages.get(3);
        // Waits for the profile, coupon and member texts to load, so the avatar tap happens on a
        // fully filled page.
        waitFor(() -> "小明".equals(mine.aliasText.getText().toString())
                && mine.ticketInfoText.getText().toString().endsWith("张可用")
                && mine.vipInfoText.getText().length() > 0);
        tap(mine.userImage);
        // The second item of the avatar dialog starts the gallery pick, as the ACTION_PICK check
        // below confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The pick and crop requests are read and answered on MainActivity, the screen that hosts
        // the tab page.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        // The crop request carries the URI the gallery returned.
        assertEquals(Uri.parse("content://media/external/images/media/7"), crop.getData());
        Bitmap cropped = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        // The cropped picture is returned as a bitmap in the data extra, which the app uploads to
        // the server.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The server names the uploaded file after the user's PIN, so the stored URL is checked
        // for that path.
        waitFor(() -> user(PIN).optString("avatarUrl").contains("/download/head-" + PIN));
        waitFor(() -> LoginManager.getAvatarUrl().equals(user(PIN).optString("avatarUrl")));
        // The uploaded picture is also kept in the local cache under the user's PIN.
        assertNotNull(PhotoHelper.getUserBitmapPhotoFromCache(PIN));
    }

    @Test
    public void editsTheProfile() throws Exception {
        loggedIn(PIN, "123456");
        UserBaseInfoActivity info = Robolectric.buildActivity(UserBaseInfoActivity.class).setup().get();
        // The student number is already on the seed record for PIN, so the screen shows it before
        // any typing.
        assertEquals("20150001", info.stuNumView.getText().toString());
        // The dorm list comes from the server; the popup has no rows until it has loaded.
        waitFor(() -> !info.dormList.isEmpty());
        tap(info.dormRoomView);
        // The third dorm row is the one the store later records as roomAddr.
        pickFromPopup(2);
        type(info, R.id.nickname, "阿明");
        type(info, R.id.dorm_num, "303");
        // Choosing the woman option is stored as gender 2.
        tap(info, R.id.woman_layout);
        tap(info, R.id.submit_btn);
        waitFor(info::isFinishing);
        JSONObject me = user(PIN);
        assertEquals("阿明", me.getString("nickname"));
        assertEquals("3号楼", me.getString("roomAddr"));
        assertEquals("303", me.getString("roomAddrNo"));
        assertEquals(2, me.getInt("gender"));
        // A saved profile also updates the nickname in the local session.
        assertEquals("阿明", LoginManager.getNickname());
    }

    @Test
    public void aStudentNumberBoundToAnotherUserIsRefusedAndServiceIsContacted() throws Exception {
        // This second seed user has no student number yet; 20150001 is already bound to PIN, as
        // editsTheProfile shows.
        loggedIn("13800000002", "123456");
        UserBaseInfoActivity info = Robolectric.buildActivity(UserBaseInfoActivity.class).setup().get();
        type(info, R.id.name, "李小红");
        type(info, R.id.yxt_stu_num, "20150001");
        tap(info, R.id.submit_btn);
        waitFor(() -> info.messageDialog != null && info.messageDialog.isShowing());
        // The refused number is not saved, and the record's studentId stays empty.
        assertEquals("", user("13800000002").getString("studentId"));
        assertFalse(info.isFinishing());
        // The left dialog button only closes the dialog and keeps the form open for another try.
        tap(info.messageDialog.findViewById(R.id.cart_dialog_left));
        assertFalse(info.messageDialog.isShowing());

        tap(info, R.id.submit_btn);
        waitFor(() -> info.messageDialog.isShowing());
        tap(info.messageDialog.findViewById(R.id.cart_dialog_right)); // 联系客服
        // A one-element array lets the lambda keep the intent it found.
        Intent[] chat = new Intent[1];
        // Each poll takes one queued start, so the intent is kept as soon as it appears.
        waitFor(() -> (chat[0] = shadowOf(info).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        // The chat is opened with the service account id from the app's resources.
        assertEquals(info.getString(R.string.service_id), chat[0].getStringExtra("userId"));
    }

    @Test
    public void sendsFeedback() throws Exception {
        loggedIn(PIN, "123456");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        tap(feedback, R.id.submit_btn);
        // An empty submission is refused on the screen with a toast and sends nothing.
        assertEquals("反馈内容不能为空", toast());
        type(feedback, R.id.feed_back_content, "希望多些水果");
        tap(feedback, R.id.submit_btn);
        waitFor(feedback::isFinishing);
        // The store's feedbacks list starts empty for this test, so the first entry is this
        // submission.
        assertEquals("希望多些水果", server.getStore().list("feedbacks").getJSONObject(0).getString("content"));
    }
}

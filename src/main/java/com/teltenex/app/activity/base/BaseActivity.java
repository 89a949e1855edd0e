/*
 * Common base for the app's screens. It registers the current screen with the application object,
 * wires the title bar's back and menu buttons, tints the status bar, hides the keyboard on outside
 * taps and handles the Back key. It also owns logout: handleLogout either shows a two-button
 * dialog whose Yes listener calls logout, or calls logout at once, and the logout callback then
 * clears local login state. The listener and runnable classes in this package work by reading its
 * package-private fields backClickListener, menuClickListener and logoutDialog.
 */
package com.teltenex.app.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.lib.http.HttpGroup;
import com.android.app.lib.login.CookieStore;
import com.android.app.lib.login.LoginCallback;
import com.android.app.lib.login.LoginManager;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.Constants;
import com.teltenex.MApp;
import com.teltenex.app.R;
import com.teltenex.app.activity.AdvertActivity;
import com.teltenex.app.activity.FoodsMAllCooperDetailActivity;
import com.teltenex.app.activity.FoodsMallCooperActivity;
import com.teltenex.app.activity.GoodsActivity;
import com.teltenex.app.activity.GoodsDetailActivity;
import com.teltenex.app.activity.HomeActivity;
import com.teltenex.app.activity.HomeCartActivity;
import com.teltenex.app.activity.HomeGoodsDetailActivity;
import com.teltenex.app.activity.HomeServiceActivity;
import com.teltenex.app.activity.LoginActivity;
import com.teltenex.app.activity.MainActivity;
import com.teltenex.app.activity.MineActivity;
import com.teltenex.app.activity.SearchActvity;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.SystemBarTintHelper;
import com.teltenex.app.view.TwoButtonDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends Activity {
	public static String defaultTag = "洗浴";
	/**
	 * Per-instance log tag equal to the concrete subclass's simple name, used by log().
	 */
	public final String tag = getClass().getSimpleName();

	/**
	 * Request body shared across calls; logout replaces it with a fresh object before filling it.
	 */
	public JSONObject requestParams = new JSONObject();

	/**
	 * Routes the runnable through the application instance's post method; callers such as
	 * showToastOnMain and the report callbacks use it for UI work from request callbacks.
	 */
	public static void postToMainThread(final Runnable runnable) {
		MApp.getInstance2().post(runnable);
	}

	/**
	 * Static, so response handlers such as BaseLogoutCallback can call it without holding an
	 * activity instance.
	 */
	public static void clearLoginData() {

		MApp.getInstance2().getMainFrameActivity().removeAllRecords(false);

		// 清空登录缓存数据
		LoginActivity.clearLoginCache(true, true, true);
		// commit() writes synchronously, so the removed login entry is already gone when
		// LoginManager.logout runs.
		CommonUtil.getJdSharedPreferences().edit().remove("login").commit();

		LoginManager.logout(true);

		// 清空订单号
		Constants.clearOrderInfo();
		// 清空MD5KEY
		HttpGroup.clearMd5Key();
		// 清空cookies
		CookieStore.clearCookies();
		// 清空password缓存
		CookieStore.setPassword("");
	}

	/**
	 * Optional override for the back button; when null, BaseBackClickListener uses its default
	 * finish behaviour.
	 */
	View.OnClickListener backClickListener;

	public void setBackClickListener(final View.OnClickListener listener) {
		backClickListener = listener;
	}

	/**
	 * When either the stored name or password is empty nothing is sent and loginCallback is never
	 * invoked, so callers must not wait on it in that case.
	 */
	public void autoLogin(final LoginCallback loginCallback) {

		// 获取登录信息
		final String name = CookieStore.getUsername();
		final String pwd = CookieStore.getPassword();

		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd)) {
			// 登录
			LoginManager.loginSimple(MApp.getInstance2(), name, pwd, false,
					false, loginCallback);
		}
	}

	/**
	 * One Toast per activity, reused so repeated messages update the same toast instead of
	 * creating a new one each time.
	 */
	private Toast toast;

	private void showToast(final String sContent, final int iSplashTime) {
		if (toast != null) {
			toast.setText(sContent);
			toast.setDuration(iSplashTime);
		} else {
			toast = Toast.makeText(this, sContent, iSplashTime);
		}
		toast.show();
	}

	/**
	 * Decides whether this screen becomes the app's current activity. It returns false when the
	 * registered one has the same simple class name or when this is one of the five tab pages, and
	 * true when nothing is registered yet.
	 */
	private boolean needsActivityRegistration() {
		if (MApp.getInstance2().getThisActivity() != null) {
			final boolean sameTabPage = MApp.getInstance2().getThisActivity()
					.getClass().getSimpleName()
					.equals(this.getClass().getSimpleName());
			if (sameTabPage)
				return false;

			//页面TAB
			final boolean isTabPage = this instanceof HomeActivity
					|| this instanceof GoodsActivity
					|| this instanceof MineActivity
					|| this instanceof HomeServiceActivity
					|| this instanceof HomeCartActivity;
			if (isTabPage)
				return false;
		}
		return true;
	}

	/**
	 * 左上角后退按钮区域
	 */
	private View leftButtonLayout = null;
	private View menuLayout = null;

	/**
	 * A no-op until initTitle has looked up leftButtonLayout; INVISIBLE keeps the button's space
	 * in the layout.
	 */
	public void setBackButtonVisible(final boolean visible) {
		if (leftButtonLayout != null) {
			if (visible) {
				leftButtonLayout.setVisibility(View.VISIBLE);
				// A new listener is installed on each show, so the button's visibility and its
				// click handling always go together.
				leftButtonLayout
						.setOnClickListener(new BaseBackClickListener(this));
			} else {
				leftButtonLayout.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * @param view
	 *            验证的文本域
	 * @return 空:true 非空:false
	 */
	public boolean isFieldEmpty(final TextView view) {
		// Passes a null message, so no error is shown on the field.
		return checkFieldEmpty(view, null);
	}

	/**
	 * 验证文本域是否为空
	 * 
	 * @param view
	 *            验证的文本域
	 * @param errorMsg
	 *            错误提示
	 * @return 空:true 非空:false
	 */
	public boolean checkFieldEmpty(final TextView view, final String errorMsg) {
		// Trims first, so text of only spaces counts as empty; view must not be null, unlike in
		// getTextOf.
		final boolean isEmpty = TextUtils.isEmpty(view.getText().toString()
				.trim());

		if (isEmpty && errorMsg != null) {
			view.setError(errorMsg);
		}

		return isEmpty;
	}

	/**
	 * Returns an empty string for a null view instead of throwing, and the text is returned
	 * untrimmed.
	 */
	public String getTextOf(final TextView view) {
		if (view == null)
			return "";
		return view.getText().toString();
	}

	/**
	 * Called by BaseMenuClickListener; while null, a menu button click does nothing.
	 */
	View.OnClickListener menuClickListener;

	public void setMenuClickListener(final View.OnClickListener listener) {
		menuClickListener = listener;
	}

	/**
	 * Like setBackButtonVisible, a no-op before initTitle has found menuLayout.
	 */
	public void setMenuVisible(final boolean visible) {
		if (menuLayout != null) {
			if (visible) {
				menuLayout.setVisibility(View.VISIBLE);
				menuLayout.setOnClickListener(new BaseMenuClickListener(this));
			} else {
				menuLayout.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 设置菜单按钮文字
	 * 
	 * @param text
	 */
	public void setMenuText(final String text) {
		((TextView) menuLayout.findViewById(R.id.menu_btn)).setText(text);
	}

	/**
	 * With prompt true the user confirms in a dialog whose Yes button calls logout; otherwise the
	 * request goes out at once.
	 */
	public void handleLogout(final boolean prompt) {
		if (prompt) {
			showLogoutDialog();
		} else {
			logout();
		}
	}

	// 退出
	public void logout() {

		// A new object is used so that no keys from earlier requests travel with the logout
		// request.
		requestParams = new JSONObject();

		try {
			requestParams.put("location", "logout_logout$value$");
		} catch (final JSONException e) {
			e.printStackTrace();
		}

		// Local login data is cleared in BaseLogoutCallback.handleResponse, not here.
		new BaseLogoutCallback(this).request("logout", requestParams);

	}

	private TextView titleView;

	/**
	 * Must run after the layout is set, since it looks up the title, back and menu views; these
	 * lookups are what the visibility setters and setMenuText rely on.
	 */
	public void initTitle(final String titleStr) {

		this.titleView = (TextView) this.findViewById(R.id.title);

		this.titleView.setText(titleStr);

		leftButtonLayout = findViewById(R.id.left_btn_layout);
		menuLayout = findViewById(R.id.menuLayout);

		// MainActivity returns false from isLeftButtonNeeded, so it gets no back button.
		if (isLeftButtonNeeded()) {
			showBackButton();
		}
	}

	/**
	 * Static, so it is rebuilt by each onCreate and shared by all screens.
	 */
	private static String[] menuItems = null;

	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		// Only ACTION_DOWN hides the keyboard and then uses normal dispatch; other actions go
		// straight to the window and fall back to onTouchEvent.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// 点击输入框以外区域时收起软键盘
			final View v = getCurrentFocus();
			if (CommonUtil2.isTouchOutsideEditText(v, ev)) {
				final InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (im != null) {
					im.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	private View.OnClickListener finishClickListener = new BaseFinishClickListener(
			this);

	/**
	 * Overwritten by each showLogoutDialog; the dismiss, confirm and finish listeners read this
	 * field, so it must be set before their buttons can act on it.
	 */
	TwoButtonDialog logoutDialog;

	public void showLongToast(final String s) {
		showToast(s, Toast.LENGTH_LONG);
	}

	/**
	 * Unlike showLongToast, this creates a fresh short Toast on each call instead of reusing the
	 * shared one.
	 */
	public void showToastOnMain(final String s) {
		postToMainThread(new BaseToastRunnable(this, s));
	}

	public void log(final String msg) {
		Log.d(tag, msg);
	}

	public boolean isLeftButtonNeeded() {
		return !(this instanceof MainActivity);
	}

	public void showBackButton() {
		setBackButtonVisible(true);
	}

	/**
	 * Each call makes a new dialog: No only dismisses it, while Yes dismisses it and then calls
	 * logout.
	 */
	public void showLogoutDialog() {
		logoutDialog = new TwoButtonDialog(this);

		logoutDialog.show();

		logoutDialog.setMessage(getResources()
				.getString(R.string.yxt_logout_info));

		logoutDialog.initLeftButton(getString(R.string.no),
				new BaseDialogDismissListener(this));
		logoutDialog.initRightButton(getString(R.string.yes),
				new BaseLogoutConfirmListener(this));
	}

	public void gotoLogin() {
		startActivity(new Intent(this, LoginActivity.class));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registration runs in both onCreate and onResume, so the registered activity follows the
		// screen the user comes back to.
		if (needsActivityRegistration()) {
			MApp.getInstance2().setThisActivity(this);
		}

		// requestWindowFeature must come before setContentView, so subclasses have to call
		// super.onCreate before setting their layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		menuItems = new String[] {
				getString(R.string.to_ftp_info), //
				"关于我们",//
				"设置" //
		};

		// The tab, main, advert, detail, login and food mall screens skip this step; every other
		// screen gets a translucent status bar on API 19 and up, tinted with yxt_yellow_color.
		if (!(this instanceof HomeActivity) && !(this instanceof GoodsActivity)
				&& !(this instanceof HomeServiceActivity)
				&& !(this instanceof HomeCartActivity)
				&& !(this instanceof MineActivity)
				&& !(this instanceof MainActivity)
				&& !(this instanceof AdvertActivity)
				&& !(this instanceof GoodsDetailActivity)
				&& !(this instanceof HomeGoodsDetailActivity)
				&& !(this instanceof LoginActivity)
				&& !(this instanceof FoodsMallCooperActivity)
				&& !(this instanceof FoodsMAllCooperDetailActivity)) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				setTranslucentStatusBar(true);
			}

			// 手机顶部状态栏
			final SystemBarTintHelper tintHelper = new SystemBarTintHelper(this);
			tintHelper.setStatusBarVisible(true);
			tintHelper.setNavBarVisible(true);
			tintHelper.setStatusBarResource(R.color.yxt_yellow_color);

		}
	}

	/**
	 * Sets or clears only FLAG_TRANSLUCENT_STATUS and leaves other window flags as they are;
	 * setAttributes applies the change.
	 */
	private void setTranslucentStatusBar(final boolean on)
    {
		final Window win = getWindow();
		final WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on)
        {
			winParams.flags |= bits;
		} else
        {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {

		// flag stays true for Back, so the key counts as handled and super.onKeyUp's default Back
		// handling is skipped.
		boolean flag = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			// Secondary screens finish; the main, tab and search screens instead open the home
			// screen and leave this task in the background.
			if (!(this instanceof MainActivity)
					&& !(this instanceof HomeActivity)
					&& !(this instanceof GoodsActivity)
					&& !(this instanceof HomeServiceActivity)
					&& !(this instanceof HomeCartActivity)
					&& !(this instanceof MineActivity)
					&& !(this instanceof SearchActvity)) {

				// With a non-empty JpushKey extra, MainActivity is started before this screen
				// finishes, so the main screen is what remains.
				if (getIntent().getStringExtra("JpushKey") != null
						&& !getIntent().getStringExtra("JpushKey").equals("")) {
					startActivity(new Intent(BaseActivity.this,
							MainActivity.class));
				}

				this.finish();

			} else {
				// ACTION_MAIN with CATEGORY_HOME opens the launcher, like pressing Home.
				final Intent i = new Intent(Intent.ACTION_MAIN);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addCategory(Intent.CATEGORY_HOME);
				BaseActivity.this.startActivity(i);
			}

			break;

		default:
			flag = super.onKeyUp(keyCode, event);
			break;
		}

		return flag;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (needsActivityRegistration()) {
			MApp.getInstance2().setThisActivity(this);
		}
	}
}

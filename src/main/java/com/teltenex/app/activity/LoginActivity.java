/*
 * Runs the login screen: user-name and password fields with clear icons, an optional
 * verification-code row, a dropdown of saved names and a round avatar. onCreate builds the views
 * in a fixed order because later steps use views that earlier steps assign. doLogin checks both
 * fields and hides the keyboard. It then chooses whether to send the stored password as it is or
 * an MD5 hash of the typed text, adds any verification code as JSON and passes everything to
 * LoginManager with a LoginResultCallback. The listener, runnable and callback objects are all
 * built with this activity, and they reach the package-visible fields and methods declared here.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.TagAliasCallback;

import com.android.app.lib.db.UserNamesTable;
import com.android.app.lib.login.CookieStore;
import com.android.app.lib.login.LoginManager;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.android.app.lib.utils.JDStringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.teltenex.MApp;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.utils.CircleBitmapTransformation;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PhotoHelper;
import com.teltenex.app.utils.PrefsUtil;
import com.teltenex.app.utils.SystemBarTintHelper;
import com.teltenex.app.utils.VerifyCodeHelper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements
		View.OnClickListener {
	private static final String TAG = "LoginActivity";

	private final int resendRequestCode = 200;
	private final int registerRequestCode = 201;

	/**
	 * Null whenever no dropdown is on screen; showNamePopup assigns it and dismissNamePopup resets
	 * it.
	 */
	PopupWindow userNamesPopup = null;
	List recentNames = new ArrayList<>();
	View.OnClickListener selectorClickListener = new LoginNameSelectorClickListener(this);
	final TagAliasCallback tagAliasCallback = new LoginTagAliasCallback(this);
	final Handler messageHandler = new AliasHandler2(this);

	private TextView confirmButton;

	/**
	 * User name sent with the verification-image request in startLoginRequest.
	 */
	String pendingName;
	ImageView userIcon;
	EditText nameInput;
	EditText passwordInput;
	ImageView nameDeleteIcon, passwordDeleteIcon;


	private TextView findPasswordButton;

	String sourceTag;

	private JSONObject requestParams;
	String userName;
	private String password;

	RelativeLayout verificationLayout;
	EditText verifyInput;
	ImageView verifyImage;
	/**
	 * verifyType and bsid also go into the verification JSON that doLogin builds.
	 */
	String verifyType;
	LinearLayout nameSelector;
	// 登录类型
	Integer loginType;
	// 生成验证图片需要的参数
	String channel, bsid;
	boolean loginPending;

	private LinearLayout loginLayout;
	private View statusView;
	private LinearLayout leftBtnLayout;
	private LinearLayout menuLayout5;
	/**
	 * Reloaded from the saved-names table each time showNamePopup runs.
	 */
	ArrayList<String> userNames;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_activity_login);
		loginLayout = (LinearLayout) findViewById(R.id.login_layout);

		// initTopViews must run first: initInputViews draws into userIcon, which initTopViews
		// assigns.
		initTopViews();

		initInputViews();
		// Must follow initInputViews, because it puts a listener on verifyImage, which is only
		// assigned there.
		bindClickListeners();
		setMenuVisible(true);
		setBackButtonVisible(true);
		setMenuClickListener(new OpenRegisterListener(this));

		// FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices keep an opaque status
		// bar.
		if (Build.VERSION.SDK_INT >= 19) {
			// 设置状态栏透明
			setTranslucentStatusBar(true);
		}
		SystemBarTintHelper tintHelper = new SystemBarTintHelper(this);
		tintHelper.setStatusBarVisible(true);
		tintHelper.setNavBarVisible(true);
		// Alpha 0 makes the tint layer invisible, so the page shows under the status bar and
		// statusView holds the space.
		tintHelper.setStatusBarAlpha(0.0F);
	}

	/**
	 * Sets or clears only the translucent-status bit and leaves the window's other flags as they
	 * were.
	 */
	private void setTranslucentStatusBar(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	private void initTopViews() {
		confirmButton = (TextView) findViewById(R.id.login_comfirm_button);
		userIcon = (ImageView) findViewById(R.id.login_user_icon);
		// Draws the default avatar as a circle; initInputViews may replace it with a cached photo.
		Glide.with(this).load(Integer.valueOf(R.drawable.yxt_y_img_avartar_user_img_default)).transform(new BitmapTransformation[] { new CircleBitmapTransformation(this) }).into(userIcon);
		findPasswordButton = (TextView) findViewById(R.id.login_page_find_password);

		nameSelector = (LinearLayout) findViewById(R.id.login_name_selector);
		nameSelector.setClickable(true);
		nameSelector.setTag(false);
		nameSelector.setOnClickListener(selectorClickListener);
	}

	private void bindClickListeners() {
		confirmButton.setOnClickListener(new SafeClickListener(this));
		Log.d(TAG, " initBtn -->> preferences : " + CommonUtil.getJdSharedPreferences());
		Log.d(TAG, " initBtn -->> 1 : ");
		findPasswordButton.setOnClickListener(new FindPasswordListener(this));
		verifyImage.setOnClickListener(new LoginButtonListener(this));
	}

	private void initInputViews() {
		nameInput = (EditText) findViewById(R.id.login_input_name);
		ArrayList named = getUserNames();
		// The last name is restored from preferences only when at least one saved name exists; the
		// avatar is looked up by the trimmed text.
		if (named.size() != 0) {
			nameInput.setText(PrefsUtil.
					getString2("last_username"));
			Bitmap bitmap = PhotoHelper.getUserBitmapPhotoFromCache(nameInput.getText().toString().trim());
			if (bitmap != null) {
				// A cached photo is cut to a 40 by 40 round bitmap; with no cached photo the
				// default circular avatar is used.
				userIcon.setImageBitmap(ImageUtil.toRoundBitmap(bitmap, 40, 40));
			} else {
				Glide.with(this).load(Integer.valueOf(R.drawable.yxt_y_img_avartar_user_img_default)).transform(new BitmapTransformation[] { new CircleBitmapTransformation(this) }).into(userIcon);
			}
		}
		passwordInput = (EditText) findViewById(R.id.login_input_password);
		nameDeleteIcon = (ImageView) findViewById(R.id.login_name_delete);
		passwordDeleteIcon = (ImageView) findViewById(R.id.login_password_delete);

		verifyInput = (EditText) findViewById(R.id.login_input_verify_input);
		verifyImage = (ImageView) findViewById(R.id.login_input_verify_image);
		verificationLayout = (RelativeLayout) findViewById(R.id.login_input_verification_layout);

		bindInputListeners();

		// 状态栏高度
		statusView = findViewById(R.id.status_view);
		// Stays 0 if the reflective lookup below fails, which collapses the spacer view.
		int statusHeight = 0;
		try {
			// Reads the status-bar height resource id from the platform's internal dimen class,
			// then turns it into pixels; any exception is printed and skipped.
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object object = clazz.newInstance();
			String str = clazz.getField("status_bar_height")
					.get(object).toString();
			int temp = Integer.parseInt(str);
			statusHeight = getResources().getDimensionPixelSize(temp);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		ViewGroup.LayoutParams linearParams = statusView
				.getLayoutParams();
		// The spacer spans the full width and is as tall as the status bar, so the content starts
		// just below the translucent bar.
		linearParams.width = ViewGroup.LayoutParams.FILL_PARENT;
		linearParams.height = statusHeight;
		statusView.setLayoutParams(linearParams);
		statusView.invalidate();

		leftBtnLayout = (LinearLayout) findViewById(R.id.left_btn_layout);
		menuLayout5 = (LinearLayout) findViewById(R.id.menuLayout);

		leftBtnLayout.setOnClickListener(this);
		menuLayout5.setOnClickListener(this);
	}


	/**
	 * Shows or hides the soft keyboard for the given input.
	 * @param target : The EditText which is the focus.
	 * @param visibility : Whether the input method is visible, and it has 2 status:
	 * View.VISIBLE or View.GONE
	 */
	private void changeInputMethod(EditText target, int visibility) {
		// A null target is ignored; a visibility other than GONE or VISIBLE does nothing;
		// input-method errors are logged and swallowed.
		if (target != null) {
			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				if (visibility == View.GONE) {
					Log.d(TAG, " changeInputMethod -->> View.GONE" +
							" imm.isActive() : ");
					imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
				} else if (visibility == View.VISIBLE) {
					Log.d(TAG, " changeInputMethod -->> View.VISIBLE" +
							" imm.isActive() : ");
					imm.showSoftInput(target, InputMethodManager.SHOW_FORCED);
				}

			} catch (Exception e) {
				Log.d(TAG, " changeInputMethod -->> Exception: ");
				e.printStackTrace();
			}
		}
	}

	private void postLoadingState(int state) {
		// The loading-state change is posted through the application instance, not applied
		// directly; startLoginRequest passes 0.
		MApp.getInstance2().post(new LoginVisibilityRunnable(this, state));
	}

	// 替换用户名并清空密码；keepTyped 为 true 时不覆盖已输入的用户名
	void fillUserName(String name, boolean keepTyped) {
		String current = nameInput.getText().toString().trim();
		// Example: the field holds "alice" and name is "bob". With keepTyped true nothing changes,
		// because the field is not empty. With keepTyped false the password is cleared, "bob" is
		// set and the cursor moves to 3. If name equals the current text, nothing happens and the
		// password is kept.
		if ((TextUtils.isEmpty(current) || !keepTyped) && !TextUtils.equals(name, current)) {
			passwordInput.setText("");
			nameInput.setError(null);
			nameInput.setText(name);
			if (!TextUtils.isEmpty(name)) {
				nameInput.setSelection(name.length());
			}
		}
	}

	public static void clearLoginCache(boolean clearUserName, boolean clearPassword, boolean clearCookies) {
		// The full CookieStore.clear() always runs first; the three flags only add the narrower
		// clears after it.
		CookieStore.clear();
		if (clearUserName) {
			CookieStore.clearUserName();
		}
		if (clearPassword) {
			CookieStore.clearPassword();
		}
		if (clearCookies) {
			CookieStore.clearCookies();
		}
	}

	public static ArrayList getUserNames() {
		return UserNamesTable.getUserNames();
	}

	public static void saveUserName(String name) {
		Log.d(TAG, " saveUserName -->> pinName : " + name);
		UserNamesTable.insertUserName(name);
	}

	/**
	 * The second of two calls does nothing, since the field is already null.
	 */
	final void dismissNamePopup() {
		if (userNamesPopup != null) {
			userNamesPopup.dismiss();
			userNamesPopup = null;
		}
	}

	final void showNamePopup() {
		View view = ImageUtil.inflate(R.layout.login_save_user_names, null, false);
		ListView listView = (ListView) view.findViewById(R.id.login_save_user_name_listview);
		// Names are reloaded on every open, so deletions show up the next time it opens.
		userNames = getUserNames();
		listView.setAdapter(new UserNameAdapter(this, this, userNames, R.layout.login_selector_layout, new String[0], new int[0]));
		listView.setOnItemClickListener(new UserSelectListener(this));
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
		userNamesPopup = new PopupWindow(view, -1, -2);
		userNamesPopup.setOutsideTouchable(true);
		// The empty background drawable, with setOutsideTouchable, lets touches outside close the
		// popup on platform versions that need a background for that.
		userNamesPopup.setBackgroundDrawable(new BitmapDrawable());
		userNamesPopup.setFocusable(true);
		// Anchored 1dp under the name field.
		userNamesPopup.showAsDropDown(nameInput, 0, DPIUtil.dip2px(1.0F));
	}

	final void startLoginRequest() {
		// Puts up the loading state before the verification image is requested; the result goes to
		// VerificationImageCallback.
		postLoadingState(0);
		VerifyCodeHelper.requestVerifyImage(this, pendingName, verifyType, channel, bsid, loginType, new VerificationImageCallback(this));
	}

	final void removeUserName(String name) {
		// Empty or null names are ignored. If the deleted name is also the one in CookieStore, the
		// stored login is cleared, the name field emptied and the default avatar restored.
		if (!TextUtils.isEmpty(name)) {
			UserNamesTable.delUserName(name);
			if (TextUtils.equals(name, CookieStore.getUserName())) {
				CookieStore.clear();
				nameInput.setText("");
				Glide.with(this).load(Integer.valueOf(R.drawable.yxt_y_img_avartar_user_img_default)).transform(new BitmapTransformation[] { new CircleBitmapTransformation(this) }).into(userIcon);
			}
		}
	}

	final void onLoginSuccess(String message) {
		Log.d(TAG, "LoginActivity  LoginSuccess() -->>");
		MApp.getInstance2().post(new LoginSuccessTask(this, message));
	}

	final void onLoginError(String tip) {
		Log.d(TAG, "LoginError--- tip" + tip);
		MApp.getInstance2().post(new LoginErrorDialogTask(this, tip));
	}

	final void postMessage(String message) {
		// The text becomes the obj of a message with what 1001, handled by the AliasHandler2
		// instance.
		messageHandler.sendMessage(messageHandler.obtainMessage(1001, message));
	}

	private void bindInputListeners() {
		nameInput.setOnTouchListener(new UserNameTouchListener(this));
		passwordInput.setOnTouchListener(new UserNameTouchListener2(this));
		verifyInput.setOnTouchListener(new UserNameTouchListener3(this));
		nameDeleteIcon.setOnClickListener(new UserNameClearClickListener(this));
		passwordDeleteIcon.setOnClickListener(
				new PasswordClearClickListener(this));
		nameInput.addTextChangedListener(new UserNameTextWatcher(this));
		passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
		verifyInput.addTextChangedListener(new AccountTextWatcher(this));
		nameInput.setOnFocusChangeListener(new UserNameFocusListener(this));
		passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
	}



	/**
	 * Updates only the icon of the field that has focus. Text is trimmed, so whitespace alone
	 * counts as empty. INVISIBLE keeps the icon's layout space.
	 */
	void postToMain(int account) {

		if (nameInput != null && nameInput.hasFocus()) {
			String name = nameInput.getText().toString().trim();
			if (TextUtils.isEmpty(name)) {
				nameDeleteIcon.setVisibility(View.INVISIBLE);
			} else {
				nameDeleteIcon.setVisibility(View.VISIBLE);
			}
		}

		if (passwordInput != null && passwordInput.hasFocus()) {
			String password = passwordInput.getText().toString().trim();
			if (TextUtils.isEmpty(password)) {
				passwordDeleteIcon.setVisibility(View.INVISIBLE);
			} else {
				passwordDeleteIcon.setVisibility(View.VISIBLE);
			}
		}
	}



	/**
	 * Returns true when the name is missing, so true means stop. It also shows the error, focuses
	 * the field and raises the keyboard.
	 */
	private boolean validateUserName() {
		boolean result = false;
		String userName = nameInput.getText().toString().trim().trim();
		if (TextUtils.isEmpty(userName)) {
			result = true;
			nameInput.setError(JDStringUtils.getErrorSpanned(
					getApplicationContext(),
					R.string.login_user_name_error_hint));
			if (!nameInput.hasFocus()) {
				nameInput.requestFocus();
			}
			changeInputMethod(nameInput, View.VISIBLE);
	}
		return result;
	}

	/**
	 * Same sense as validateUserName (true means empty), but it does not open the keyboard.
	 */
	private boolean validatePassword() {
		boolean result = false;
		String pass = passwordInput.getText().toString().trim();
		if (TextUtils.isEmpty(pass)) {
			result = true;
			passwordInput.setError(JDStringUtils.getErrorSpanned(
					getApplicationContext(),
					R.string.login_user_password_hint));
			if (!passwordInput.hasFocus()) {
				passwordInput.requestFocus();
			}
	}
		return result;
	}

	/**
	 * Writes the trimmed field text into the userName field, which doLogin, goToUpdateInfo and
	 * afterSuccess read.
	 */
	private void readUserNameInput() {
		if (nameInput != null) {
			userName = nameInput.getText().toString().trim();
	}
	}

	private void readPasswordInput() {
		password = passwordInput.getText().toString();
	}

	private void encryptPasswordInput() {
		password = md5(passwordInput.getText().toString());
	}

	/**
	 * Hashes the UTF-8 bytes and writes each byte as two hex digits, so the result is 32 uppercase
	 * characters. For example, byte 0x0A gives "a", which is padded to "0a"; byte -1 is masked to
	 * 0xFF and gives "ff". Everything is uppercased at the end.
	 */
	public static String md5(String string) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			Log.d(TAG, " -->> " + e.getMessage());
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			Log.d(TAG, " -->> " + e.getMessage());
			e.printStackTrace();
		}

		byte[] byteArray = messageDigest.digest();
		StringBuffer md5StrBuff = new StringBuffer();

		for (int i = 0; i < byteArray.length; i++) {
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(
						Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}

		return md5StrBuff.toString().toUpperCase();
	}

	final void doLogin() {
		// Short-circuits: when the name is empty the password is not checked, so only one error
		// shows at a time.
		if (validateUserName() || validatePassword()) {
			return;
		}

		// Hides the keyboard from the verification field if its row is on screen, else from the
		// password field.
		if (verificationLayout != null
				&& verificationLayout.isShown()) {
			changeInputMethod(verifyInput, View.GONE);
		} else {
			changeInputMethod(passwordInput, View.GONE);
		}

		readUserNameInput();

		// A null stored password counts as "" for the comparison below.
		String tempPass = CookieStore.getPassword();
		tempPass = tempPass == null ? "" : tempPass;

		// If the field still holds the stored value exactly, that value is sent unchanged. Any
		// other text is treated as newly typed and sent as its MD5 hash. needsActivityRegistration
		// uses the same rule.
		if (passwordInput.getText().toString().equals(tempPass)) {
			readPasswordInput();
		} else {
			encryptPasswordInput();
		}

		if (password.length() < 1 || userName.length() < 1) {
			return;
		}

		String verificationCode = "";
		JSONArray verificationJson = null;
		// A code is sent only when the row is VISIBLE and the trimmed code is not empty. It goes
		// as a one-element array of {type, bsid, code}; otherwise null is passed.
		if (verificationLayout != null
				&& verificationLayout.getVisibility() == View.VISIBLE) {
			verificationCode = verifyInput.getText().toString().trim();
			if (!TextUtils.isEmpty(verificationCode)) {
				try {
					JSONObject verificationObject = new JSONObject();
					verificationObject.put("type", verifyType);
					verificationObject.put("bsid", bsid);
					verificationObject.put("code", verificationCode);

					verificationJson = new JSONArray();
					verificationJson.put(verificationObject);
				} catch (JSONException e) {
					e.printStackTrace();
					Log.d(TAG, "JSONException ---> verificationCode :" + verificationCode);
				}
			}
		}
		Log.d(TAG, " 1 ---> verificationCode :" + verificationCode);
		Log.d(TAG, " 1 ---> verificationJson :" + verificationJson);
		// The outcome is delivered to LoginResultCallback, not returned here.
		LoginManager.loginWithoutAuto(MApp.getInstance2(), userName, password, verificationJson, true, true, new LoginResultCallback(this));

	}

	/**
	 * 显示登录错误弹窗
	 */
	final void showVerifyLoginFail() {
		CommonUtil2.showAlertDialog(this, getString(R.string.verify_login_fail_msg));
	}

	/**
	 * Sends the "getStartAdviceList" request with {"code":"5"}; an exception while building the
	 * JSON is ignored.
	 */
	private void requestStartAdvice() {
		requestParams = new JSONObject();
		try {
			requestParams.put("code", "5");
		} catch (Exception e) {
		}
		AdvertResponseHandler responseHandler = new AdvertResponseHandler(this);
		responseHandler.request("getStartAdviceList", requestParams);
	}

	private void goToUpdateInfo() {
		Intent intent = new Intent();
		intent.setClass(this, UpdateInfoActivity.class);
		startActivity(intent);
		// replace removes every occurrence of userName from the stored list, so a later
		// afterSuccess check for this user no longer matches.
		if (PrefsUtil.getString2("account_list")
				.contains(userName)) {
			PrefsUtil.putString2("account_list",
					PrefsUtil.getString2("account_list")
							.replace(userName, ""));
		}
			finish();
	}

	/**
	 * Runs the same validation and password choice as doLogin, then stores the account through
	 * CookieStore without sending any request.
	 */
	public void needsActivityRegistration() {
		if (validateUserName() || validatePassword()) {
			return;
		}
		readUserNameInput();
		String tempPass = CookieStore.getPassword();
		tempPass = tempPass == null ? "" : tempPass;
		if (passwordInput.getText().toString().equals(tempPass)) {
			readPasswordInput();
		} else {
			encryptPasswordInput();
		}

		CookieStore.saveAccount(userName, password, true);
	}

	/**
	 * Does nothing if the activity or its intent is null. The resend flag defaults to 0, and both
	 * broadcasts go out before the flag is checked.
	 */
	public void afterSuccess(Activity redirectActivity) {
		if (redirectActivity != null) {
			Intent intent = redirectActivity.getIntent();
			Log.d(TAG, " afterSuccess -->> myIntent :  " + intent);

			if (intent != null) {
				int resendFlag = intent.getIntExtra("com.yxt:loginResendFlag",
						0);
				Intent updateUIIntent = new Intent("UpdateUI");
				updateUIIntent.putExtra("data", "UpdateUI");
				sendBroadcast(updateUIIntent);

				Intent pointsActivityIntent = new Intent("GoodsActivity");
				pointsActivityIntent.putExtra("data", "GoodsActivity");
				sendBroadcast(pointsActivityIntent);
				// Flag 1 sends users listed in "account_list" to UpdateInfoActivity and everyone
				// else to the advice request; any other value sets RESULT_OK and requests advice.
				switch (resendFlag) {
					case 1:
						setResult(RESULT_OK);

						if (PrefsUtil.getString2("account_list")
								.contains(userName)) {
							goToUpdateInfo();
	} else {
							requestStartAdvice();
		}
						break;
					default:
						setResult(RESULT_OK);
						requestStartAdvice();
						break;
				}

			}

		}

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		// Only the back area and the register menu are routed here; the other buttons have their
		// own listeners.
		switch (view.getId()) {
			case R.id.left_btn_layout:
				finish();
				break;
			case R.id.menuLayout:
				startActivity(new Intent(this, QuickRegisterActivity.class));
				break;
			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}

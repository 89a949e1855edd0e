/*
 * Shows a dialog-style page offering to quit or log in again. If LoginManager reports a live
 * session on creation, it first sends a "logout" request through LogoutResponseHandler. Quit goes
 * to the login screen and closes this page. Re-login retries with the user name and password held
 * by CookieStore. Releasing the back key is consumed, so one of the two buttons must be used.
 */
package com.teltenex.app.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.app.lib.http.HttpGroup;
import com.android.app.lib.login.CookieStore;
import com.android.app.lib.login.LoginManager;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.Constants;
import com.teltenex.MApp;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;

public class LogoutActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView3,relogButton,quitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_logout_dialog);
		if (LoginManager.isLoggedIn()) {
			requestLogout();
		}

		titleView3 = (TextView) findViewById(R.id.title);
		quitButton = (TextView) findViewById(R.id.quit);
		quitButton.setOnClickListener(this);
		relogButton = (TextView) findViewById(R.id.relog);
		relogButton.setOnClickListener(this);
		titleView3.getPaint().setFakeBoldText(true);
	}
	
	private void requestLogout() {
		new LogoutResponseHandler(this).request("logout", null);
	}

	/**
	 * Clears the local login state: main-frame records, the "login" preference, the LoginManager
	 * session, order info, the stored MD5 key and the session. Because the stored password is then
	 * set to "", a later autoLogin finds it empty and sends nothing.
	 */
	protected void needsActivityRegistration() {
		MApp.getInstance2().getMainFrameActivity().removeAllRecords(false);
		SharedPreferences sharedPreferences = CommonUtil
				.getJdSharedPreferences();
		sharedPreferences.edit().remove("login").commit();
		LoginManager.logout(true);
		Constants.clearOrderInfo();
		HttpGroup.clearMd5Key();
		CookieStore.clearSession();
		CookieStore.setPassword("");
	}

	@Override
	public void autoLogin(com.android.app.lib.login.LoginCallback callback) {
		// Logs in only when both the stored name and password are non-empty; otherwise the
		// callback is never called.
		String userName = CookieStore.getUserName();
		String password = CookieStore.getPassword();
		if (!TextUtils.isEmpty(userName) &&
				!TextUtils.isEmpty(password)) {
			LoginManager.loginSimple(MApp.getInstance2(), userName, password, true, true,
					callback);
		}
			}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.quit:
			gotoLogin();
			finish();
			break;
			
		case R.id.relog:
			autoLogin(new LogoutCallback(this));
			break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Returning true on the back-key release stops the default back handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyUp(keyCode, event);
	}
}

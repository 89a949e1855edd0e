/*
 * Shows a help screen titled "帮助" using the about layout. Back presses first step back through
 * webView history when webView is set and can go back; otherwise default handling applies.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;

public class HelpActivity extends BaseActivity {
	private WebView webView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_about_activity);
		initTitle("帮助");
		needsActivityRegistration();
	}

	private void needsActivityRegistration() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// webview如果能后退，则优先后退webview的页面
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}

/*
 * Hosts a WebView that shows a page chosen by the launching intent: a URL, raw HTML text, an asset
 * file or the about_us.html asset. The settings come from one of two places. A "click_to_param"
 * JSON string can supply url and title, leaving type at 0 so the url is loaded; otherwise the
 * separate type, url, title and file extras are read. onCreate sets the title, reports a banner
 * view when a "banner_id" extra is present, then builds the WebView and adds it below the title
 * bar. The back key first walks the page's history and only otherwise passes on to the default
 * handling.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * webview容器
 * 
 */
public class WebViewActivity extends BaseActivity {
	private WebView webView = null;

	private String url = "127.0.0.1";
	/***0表示url；1表示html内容；2表示asset文件；3表示关于我们**/
	private int type = 0;
	/***asset中的文件名**/
	private String filePath = "";
	private String title;
	private ViewGroup container;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.yxt_news_layout);
		Intent intent = getIntent();
		if (intent != null) {
            if(getIntent().getStringExtra("click_to_param")!=null){
                try {
                    JSONObject object=new JSONObject(getIntent().getStringExtra("click_to_param"));
                    url = object.optString("url");
                    JSONObject object2=new JSONObject(getIntent().getStringExtra("click_to_param"));
                    title=object2.optString("title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
			else {
                type = intent.getIntExtra("type", 0);
                url = intent.getStringExtra("url");
                title = intent.getStringExtra("title");
                filePath = intent.getStringExtra("file");
            }
		}
		if(!TextUtils.isEmpty(title))
		    initTitle(title);
		else initTitle("");
		reportAdvicePv();
		initWebView();
	}

	private void initWebView() {
		webView = new WebView(this);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setHorizontalScrollBarEnabled(false);// 水平不显示
		webView.setVerticalScrollBarEnabled(false); // 垂直不显示
		webView.getSettings().setJavaScriptEnabled(true);// 可用JS
		webView.requestFocus();
		webView.getSettings().setBuiltInZoomControls(false); // 不显示缩放按钮
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 不用缓存
		// The object is exposed to page scripts under the name "doudou", and JavaScript is enabled
		// above so pages can call it.
		webView.addJavascriptInterface(new WebViewHolder(this), "doudou");
		if (type == 0) {
			webView.loadUrl(url);
			log("webView.loadUrl(url) url= " + url);
		} else if (type == 1) {
			// For type 1 the url field carries the HTML text itself, not an address.
			webView.loadDataWithBaseURL("about:blank", url, "text/html", "utf-8", null);
			log("webView.loadDataWithBaseURL content");
		} else if (type == 2) {
			String content = readAssetFile(filePath);
			webView.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", null);
		} else if (type == 3) {
            String content = readAssetFile("about_us.html");
            webView.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", null);
        }
		webView.setWebViewClient(new NewsWebViewClient(this));
		WebViewChromeClient webChromeClient = new WebViewChromeClient(this);
		webView.setWebChromeClient(webChromeClient);
		container = (ViewGroup) findViewById(R.id.app_webview_layout);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.app_webview_title);
		webView.setLayoutParams(params);
		container.addView(webView);
	}
	@Override
	protected void onDestroy() {
		// The view is detached from its container before destroy, so the layout no longer holds a
		// destroyed WebView.
		container.removeView(webView);
		webView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		reloadPage();
		super.onPause();
	}

	public void reloadPage() {
		webView.reload();
	}
    private void reportAdvicePv() {
        // The report is sent only when a banner_id extra exists, and that id is appended to the
        // location string.
        if (getIntent().getStringExtra("banner_id") != null) {
            requestParams = new JSONObject();
            try {
                requestParams.put("location","rollPg_advicePv$value$"+getIntent().getStringExtra("banner_id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new WebReportCallback(this).request("advicePv", requestParams);
        }
    }

	private boolean backHandled = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the page has history, back goes one page back, and backHandled records that the
		// matching key-up must be consumed as well.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			Log.d("NewsWebViewActivity", "onKeyDown goback!!");
			webView.goBack(); // goBack()表示返回webView的上一页面
			backHandled = true;
			return true;
		}
		backHandled = false;
		Log.d("NewsWebViewActivity", "onKeyDown");

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// This swallows the key-up of a back press already used for page navigation, so it never
		// reaches the default handling; the flag is then reset for the next press.
		if (keyCode == KeyEvent.KEYCODE_BACK && backHandled) {
			backHandled = false;
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	String errorResponse = "{\"code\":\"-10\"}";


	/**
	 * Lines are joined without separators, because readLine strips them, so "a\nb" becomes "ab".
	 * Any exception, such as a missing asset, returns null rather than partial text.
	 */
	public String readAssetFile(String fileName) {
		StringBuilder sb = null;
		try {
			InputStream is = getResources().getAssets().open(fileName);
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader reader = new BufferedReader(isr);
			sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			if (null != reader) {
				reader.close();
			}
			if (null != isr) {
				isr.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb = null;
		}
		return (null != sb) ? sb.toString() : null;
	}
}

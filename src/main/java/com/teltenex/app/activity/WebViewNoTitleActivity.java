/*
 * Shows a WebView whose content is chosen by the launching intent. A "click_to_param" JSON extra
 * supplies a URL; otherwise "type" picks a URL, inline HTML, an asset file or the bundled
 * about_us.html. Before the view is built, a "banner_id" extra triggers a page-view report. The
 * WebView is created in code, given a JavaScript bridge named "doudou" and its two clients, placed
 * below the title view, reloaded on every pause, and detached and destroyed in onDestroy.
 * onKeyDown and onKeyUp share backHandled so that back first walks the page history.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewNoTitleActivity extends BaseActivity {

    private WebView webView = null;
    /**
     * Kept only if onCreate never replaces it, for example when the "click_to_param" JSON fails to
     * parse.
     */
    private String url = "127.0.0.1";
    private ViewGroup layoutContainer;

    /**
     * 0 loads url as an address, 1 treats url as HTML markup, 2 loads the asset named by file, and
     * 3 loads about_us.html. Any other value loads nothing.
     */
    private int type = 0;
    private String file = "";
    String errorResult = "{\"code\":\"-10\"}";
    /**
     * Set when a back press was used to go back in the page, so that the matching key-up is
     * swallowed as well.
     */
    private boolean backHandled = false;

    private void initWebView(){
        webView = new WebView(this);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.requestFocus();
        webView.getSettings().setBuiltInZoomControls(false);

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.addJavascriptInterface(new WebNoTitleBridge(this), "doudou");
        if (type == 0) {
            webView.loadUrl(url);
            log("webView.loadUrl(url) url= " + url);
        } else if (type == 1 ){
            // For type 1, url carries HTML text rather than an address, with about:blank as its
            // base.
            webView.loadDataWithBaseURL("about:blank", url, "text/html",
                    "utf-8",null);
            log("webView.loadDataWithBaseURL content");
        } else if (type == 2) {
            // readAssetFile returns null on failure, and that null is passed on as the page
            // content.
            String content = readAssetFile(file);
            webView.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8",null);
        } else if (type == 3) {
            String about_us_content = readAssetFile("about_us.html");
            webView.loadDataWithBaseURL("about:blank", about_us_content, "text/html", "utf-8",null);
        }

        webView.setWebViewClient(new NewsWebViewClient(this));
        WebNoTitleChromeClient chromeClient = new WebNoTitleChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        layoutContainer = (ViewGroup) this.findViewById(R.id.app_webview_layout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The WebView fills the container below the R.id.app_webview_title view.
        params.addRule(RelativeLayout.BELOW, R.id.app_webview_title);
        webView.setLayoutParams(params);
        layoutContainer.addView(webView);
    }

    private void reportBannerAdvice() {
        String banner_id = getIntent().getStringExtra("banner_id");
        // A report is sent only when a "banner_id" extra exists. The location joins
        // "rollPg_advicePv", "value" and the id with "$", so id 12 gives
        // "rollPg_advicePv$value$12".
        if (banner_id != null) {
            requestParams = new JSONObject();
            try {
                requestParams.put("location", "rollPg_advicePv" + "$" + "value" + "$" + getIntent().getStringExtra("banner_id"));
            } catch (JSONException e) {
                // A failed put is only printed, and the report is still sent with the parameters
                // built so far.
                e.printStackTrace();
            }
            new WebNoTitleReportCallback(this).request("advicePv", requestParams);
        }
    }

    /**
     * Reads an asset line by line and concatenates the lines with no separator, so "a" and "b" on
     * two lines become "ab". Any exception, including a missing file, yields null.
     */
    public String readAssetFile(String fileName) {
        String result = null;
        try {
            InputStreamReader isr = new InputStreamReader(getResources().getAssets().open(fileName));
            BufferedReader in = new BufferedReader(isr);
            String line = "";
            result = "";
            while ((line = in.readLine()) != null) {
                result += line;
            }
            in.close();
            isr.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            result = null;
        }
        return result;
    }

    public void needsActivityRegistration() {
        // Called from onPause, so every pause reloads the current page.
        webView.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yxt_news_no_title_layout);
        Intent intent = getIntent();
        if (intent != null) {
            // "click_to_param" takes precedence and leaves type at 0 and file empty. A JSON parse
            // error leaves url at its default, and a missing "url" key gives an empty string.
            if (getIntent().getStringExtra("click_to_param") != null) {
                JSONObject objParam = null;
                try {
                    objParam = new JSONObject(getIntent().getStringExtra("click_to_param"));
                    url = objParam.optString("url");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // type defaults to 0. url and file become null when their extras are absent.
                type = intent.getIntExtra("type", 0);
                url = intent.getStringExtra("url");
                file = intent.getStringExtra("file");
            }
        }
        // The report is sent before the WebView is built and starts loading.
        reportBannerAdvice();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        // The view is removed from its parent before destroy, while the activity is still alive.
        layoutContainer.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back goes to the previous page while the WebView has history. Only when it has none
            // does the press reach the activity's default handling.
            if (webView.canGoBack()) {
                Log.d("WebViewNoTitleActivity", "onKeyDown goback!!");
                webView.goBack();
                backHandled = true;
                return true;
            }
            // Cleared so that a later key-up is not swallowed after a back press the activity
            // handles itself.
            backHandled = false;
        }
        Log.d("WebViewNoTitleActivity", "onKeyDown");
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the key-up that follows a consumed back key-down is swallowed, and backHandled is
        // cleared for the next press.
        if (keyCode == KeyEvent.KEYCODE_BACK && backHandled) {
            backHandled = false;
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The reload runs before the superclass pause handling.
        needsActivityRegistration();
        super.onPause();
    }
}

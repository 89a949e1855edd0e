/*
 * Runs the settings menu. needsActivityRegistration binds the rows and hides the logout button
 * when no user is logged in. onClick sends a logged-out user to login, except for the help,
 * version and about rows. logout sends the logout request with a "location" key. onResume shows a
 * dot on the version row when a stored version differs from the running one.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.login.LoginManager;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.GlobalInitialization;
import com.android.app.lib.utils.StatisticsReportUtil;
import com.teltenex.MApp;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.view.TwoButtonDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    public View mineInfoView;

    public View mineSafeView;

    private RelativeLayout feedbackMenu;

    private ImageView versionDot;

    private RelativeLayout payHelpMenu;

    private RelativeLayout aboutMenu;

    private RelativeLayout versionMenu;

    private TextView logoutButton;

    TwoButtonDialog dialog;

    /**
     * Binds every menu row to this activity's onClick. The logout button has its own
     * LogoutClickListener and is hidden when not logged in.
     */
    public void needsActivityRegistration() {
        mineInfoView = findViewById(R.id.mine_info);
        mineInfoView.setOnClickListener(this);
        feedbackMenu = (RelativeLayout) findViewById(R.id.menu_feedback);
        feedbackMenu.setOnClickListener(this);

        mineSafeView = findViewById(R.id.mine_safe);
        mineSafeView.setOnClickListener(this);

        versionDot = (ImageView) findViewById(R.id.version_dot);
        aboutMenu = (RelativeLayout) findViewById(R.id.menu_app_about);

        versionMenu = (RelativeLayout) findViewById(R.id.menu_version);

        payHelpMenu = (RelativeLayout) findViewById(R.id.menu_pay_help);

        aboutMenu.setOnClickListener(this);

        CommonUtil2.getVersionName(this);

        versionMenu.setOnClickListener(this);

        payHelpMenu.setOnClickListener(this);

        logoutButton = (TextView) findViewById(R.id.submit_btn);

        logoutButton.setOnClickListener(new LogoutClickListener(this));

        if (!LoginManager.isLoggedIn()) {
            logoutButton.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the shared requestParams inherited from BaseActivity and sends the logout request
     * through LogoutCallback2.
     */
    @Override
    public void logout() {
        requestParams = new JSONObject();
        try {
            requestParams.put("location", "logout_logout$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new LogoutCallback2(this).request("logout", requestParams);
    }

    @Override
    public void onClick(View v) {
        // Before any switch case, a logged-out user tapping feedback, info or safety goes to
        // gotoLogin. Only the help, version and about rows work without login.
        if (!LoginManager.isLoggedIn()) {
            if (v.getId() != R.id.menu_pay_help && v.getId() != R.id.menu_version
                    && v.getId() != R.id.menu_app_about) {
                gotoLogin();
                return;
            }
        }
        Intent intent = null;
        switch (v.getId()) {
            case R.id.menu_feedback:

                intent = new Intent(this, FeedbackActivity.class);
                break;
            case R.id.mine_info:
                intent = new Intent(this, UserBaseInfoActivity.class);
                break;
            case R.id.mine_safe:
                intent = new Intent(this, SafeInfoActivity.class);
                break;
            case R.id.menu_pay_help:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "使用帮助");
                intent.putExtra("url", getString(R.string.pay_help_url));
                break;
            case R.id.menu_app_about:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "关于我们");
                intent.putExtra("url", getString(R.string.about_us_url));
                break;
            case R.id.menu_version:
                // Starts no activity; it runs a version check with the application instance, so
                // intent stays null.
                GlobalInitialization.checkVersion(MApp.getInstance2());
                break;

        }
        if (null != intent) {
            startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_setting_layout);
        initTitle("设置");

        needsActivityRegistration();
    }

    /**
     * Runs on every resume, so the dot updates after returning from another screen. An empty
     * stored "versionNum" hides the dot. Otherwise the dot is shown only when the stored value
     * differs from the current version name.
     */
    @Override
    public void onResume() {
        super.onResume();
        String lastedVersion = CommonUtil.getStringFromPreference("versionNum", "");
        String currentVersion = StatisticsReportUtil.getSoftwareVersionName();
        if ("".equals(lastedVersion)) {
            versionDot.setVisibility(View.GONE);

        } else {
            if (currentVersion.equals(lastedVersion)) {
                versionDot.setVisibility(View.GONE);
            } else {
                versionDot.setVisibility(View.VISIBLE);
            }
        }

    }

}

/*
 * Shows a notice that points were earned and lets the user close it or go on to MypointsActivity.
 * The points text comes from the "quantity" string extra when the "pushToGetPoint" preference is
 * "true", and that preference is then reset to "false"; otherwise it comes from the first Quantity
 * in the "getintegralItems" list extra. When a "pushid" extra is present, closing by button or
 * back key first clears that notification through JPushInterface.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.model.Quantity;
import com.teltenex.app.utils.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 获得积分提示页面
 */

public class GetPointActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView pointText;
    private LinearLayout closeBtn;
    private LinearLayout checkBtn;
    private int points = 0;
    /**
     * -1 means there is no notification to clear; any other value comes from the "pushid" extra.
     */
    private int pushId = -1;

    List integralItems = new ArrayList();

    /**
     * init views
     */
    private void initViews() {
        closeBtn = (LinearLayout) findViewById(R.id.close_btn);
        checkBtn = (LinearLayout) findViewById(R.id.check_btn);
        closeBtn.setOnClickListener(this);
        checkBtn.setOnClickListener(this);
        pointText = (TextView) findViewById(R.id.get_point);
    }

    /**
     * The push path takes precedence: while the flag is "true" the list extra is ignored, and an
     * empty quantity string leaves the layout's default text.
     */
    public void needsActivityRegistration() {
        if (PrefsUtil.getString2("pushToGetPoint").equals("true")) {
            if (!getIntent().getStringExtra("quantity").equals("")) {
                pointText.setText(getIntent().getStringExtra("quantity"));


            }
            PrefsUtil.putString2("pushToGetPoint", "false");

        } else if (getIntent().getSerializableExtra("getintegralItems") != null) {
            integralItems = (List) getIntent().getSerializableExtra(
                    "getintegralItems");
            // Only the first element of the list is read.
            points = ((Quantity) integralItems.get(0)).quantity;
            pointText.setText(points + "");
        }
        if (getIntent().getIntExtra("pushid", -1) != -1) {
            pushId = getIntent().getIntExtra("pushid", -1);
        }

    }

    // back
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts only on key release, so finish runs once per back press; the event is still passed
        // to super afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (pushId != -1) {
                JPushInterface
                        .clearNotificationById(getApplicationContext(), pushId);
            }
            finish();
            overridePendingTransition(R.anim.activity_push_in,
                    R.anim.activity_push_out);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                if (pushId != -1) {
                    JPushInterface.clearNotificationById(
                            getApplicationContext(), pushId);
                }
                finish();
                overridePendingTransition(R.anim.activity_push_in,
                        R.anim.activity_push_out);
                break;
            // Opens the points list and closes this notice without clearing the push notification.
            case R.id.check_btn:
                Intent intent = new Intent();
                intent.setClass(this, MypointsActivity.class);
                startActivity(intent);
                finish();

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_getpoint_layout);
        // init layout
        initViews();
        needsActivityRegistration();

    }
}

/*
 * Account-security menu: each of its two rows opens a screen for changing a password.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;

public class SafeInfoActivity extends BaseActivity implements View.OnClickListener {

    private View mdPwdView;

    private View payPwdView;

    private void needsActivityRegistration() {
        mdPwdView = findViewById(R.id.safe_md_pwd);
        mdPwdView.setOnClickListener(this);
        payPwdView = findViewById(R.id.safe_pay_pwd);
        payPwdView.setOnClickListener(this);
    }

    /**
     * Maps the clicked row to its target activity. Any other id leaves intent null, so nothing is
     * started.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.safe_md_pwd:
                intent = new Intent(this, ModifyPWDActivity.class);
                break;
            case R.id.safe_pay_pwd:
                intent = new Intent(this, ModifyPayPWDActivity.class);
                break;

            default:
                break;
        }
        if (null != intent) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safe_layout_activity);
        initTitle("账户安全");

        needsActivityRegistration();
    }
}

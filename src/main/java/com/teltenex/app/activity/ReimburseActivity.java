/*
 * Shows a refund-request form. It reads orderId and typeId from the launching intent, logs them,
 * and binds a content field and a submit button whose click RefundClickListener handles.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.app.lib.utils.ImageUtil;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;

public class ReimburseActivity extends BaseActivity {

    private final String logTag = "ReimburseActivity";
    private Button submitButton;
    String orderId;
    int typeId;
    EditText reimburseContent;

    private void needsActivityRegistration() {
        Intent intent = getIntent();
        // orderId is null and typeId is -1 when the launching intent lacks these extras.
        orderId = intent.getStringExtra("orderId");
        typeId = intent.getIntExtra("typeId", -1);
        Log.d(logTag, orderId + "  " + typeId);
    }

    private void initViews() {
        reimburseContent = (EditText) findViewById(R.id.reimburse_back_content);
        submitButton = (Button) findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(new RefundClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = ImageUtil.inflate(R.layout.mypurse_reimburse_activity, null);
        setContentView(contentView);
        initTitle("退款申请");
        showBackButton();
        // Called after setContentView and initTitle, and before initViews binds the form.
        needsActivityRegistration();
        initViews();
    }

}

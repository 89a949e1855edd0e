/*
 * Asks the user, in a two-button dialog layout, whether to go and complete their profile. The
 * right button opens UserBaseInfoActivity and closes this screen. The left button and the back key
 * only close it, all with the same push transition.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;

public class UpdateInfoActivity extends BaseActivity implements View.OnClickListener{

    private TextView leftBtn;
    private TextView rightBtn;



    private void initViews() {
        leftBtn = (TextView) findViewById(R.id.cart_dialog_left);
        rightBtn = (TextView) findViewById(R.id.cart_dialog_right);
        dialogText = (TextView) findViewById(R.id.cart_dialog_text);
        rightBtn.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
    }

    private TextView dialogText;

    @Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Reacting on key-up alone keeps a single back press from finishing the screen twice.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			finish();
            overridePendingTransition(R.anim.activity_push_in, R.anim.activity_push_out);
		}
		return super.dispatchKeyEvent(event);
	}

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        // The transition is set right after finish, so the screen closes with the push animations
        // rather than the default one.
        case R.id.cart_dialog_left:
            finish();
            overridePendingTransition(R.anim.activity_push_in, R.anim.activity_push_out);
            break;
        case R.id.cart_dialog_right:
            startActivity(new Intent(this, UserBaseInfoActivity.class));
            finish();
            overridePendingTransition(R.anim.activity_push_in, R.anim.activity_push_out);
            break;
        }
    }


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_update_info_activity);
		initViews();
	}
}

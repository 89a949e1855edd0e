/*
 * Shows a coupon notice screen: the description of the first coupon passed in the launching
 * intent, with a close button and a check button. The intent carries the coupon list under
 * "ticketItems", a point list under "getintegralItems" and, optionally, a push notification id.
 * onCreate binds the views before initData runs, because initData writes into the description
 * view. Closing, by button or by releasing the back key, clears that notification when an id was
 * given, hands the point list to GetPointActivity and finishes. Checking opens TicketListActivity
 * instead.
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
import com.teltenex.app.model.CouponItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout closeBtn;
    private LinearLayout checkBtn;
    private TextView descView;

    /**
     * The point list is read only when the coupon list extra is present, so without that extra
     * integralItems stays the empty list created with the object.
     */
    private void initData() {
        if(getIntent().getSerializableExtra("ticketItems")!=null){
            ticketItems = (List)getIntent().getSerializableExtra("ticketItems");
            integralItems = (List)getIntent().getSerializableExtra("getintegralItems");
            if(ticketItems.size()!=0 && ticketItems!=null)
            descView.setText(((CouponItem)ticketItems.get(0)).desc);
        }
        // -1 marks an absent id: pushId then keeps -1, and closing later clears no notification.
        if(getIntent().getIntExtra("pushid",-1)!=-1)
            pushId=getIntent().getIntExtra("pushid", -1);
    }

    private void bindViews() {
        closeBtn = (LinearLayout) findViewById(R.id.close_btn);
        checkBtn = (LinearLayout) findViewById(R.id.check_btn);
        closeBtn.setOnClickListener(this);
        checkBtn.setOnClickListener(this);
        descView=(TextView) findViewById(R.id.ticket_desc);
    }


    @Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Acting on key-up alone means one back press starts the hand-off once, not once for the
		// down event and again for the up event.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if(pushId!=-1)
            JPushInterface.clearNotificationById(getApplicationContext(),pushId);//返回取消Push通知
            Intent i=new Intent(this,GetPointActivity.class);
            i.putExtra("getintegralItems",(Serializable)integralItems);
            startActivity(i);
            finish();
            overridePendingTransition(R.anim.activity_push_in, R.anim.activity_push_out);
		}
		return super.dispatchKeyEvent(event);
	}

    List ticketItems=new ArrayList();
    List integralItems=new ArrayList();
    private int pushId=-1;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.close_btn:
            if(pushId!=-1)
            JPushInterface.clearNotificationById(getApplicationContext(),pushId);//返回取消Push通知
            Intent ii=new Intent(this,GetPointActivity.class);
            ii.putExtra("getintegralItems",(Serializable)integralItems);
            startActivity(ii);
            finish();
            overridePendingTransition(R.anim.activity_push_in, R.anim.activity_push_out);
            break;
        case R.id.check_btn:
            startActivity(new Intent(this, TicketListActivity.class));
            finish();
            break;
        }
    }

    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_ticket_layout);
		bindViews();
		initData();
	}
}

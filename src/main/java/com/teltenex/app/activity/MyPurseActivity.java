/*
 * Wallet screen that shows the account name, nickname, avatar and balance, and opens the recharge
 * and bill screens. onCreate binds views, fills user details from LoginManager and records the
 * screen width in pixels, which the purse image listener uses to scale images. Each onResume, if
 * the user is logged in, fetches experience info and the balance again, so values stay current
 * after returning from recharge.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.login.CookieStore;
import com.android.app.lib.login.LoginManager;
import com.android.app.lib.utils.ImageUtil;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.utils.CommonUtil2;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPurseActivity extends BaseActivity implements View.OnClickListener{
	
	public TextView nameView;
	public ImageView memberTypeView;
	public TextView nicknameView;
	public LinearLayout userImgLayout;
	public ImageView userImgView;
	View rechargeLayout, billLayout;
	TextView purseSumView;
	String balanceText;
	
	int screenWidth ; 
	JSONObject params = new JSONObject();
	
	
	private void refreshUserInfo() {
		// Logged-out users get no text or avatar here; the views keep their layout defaults.
		if(LoginManager.isLoggedIn()) {
			// 显示用户帐号 
			nameView.setText(getString(R.string.yxt_user_name,LoginManager.getAccountPin()));
			// 显示用户昵称 
			nicknameView.setText(TextUtils.isEmpty(LoginManager.getNickname())?"还没有昵称哦":LoginManager.getNickname());
			this.loadUserImage();
		}
	}
	
	private void loadUserImage() {
	    // Any failure while loading the avatar is caught, so it cannot stop the screen from being
	    // set up.
	    try {
			String url = LoginManager.getAvatarUrl();
			Log.d("Temp","setUserImage url -->> " + url);
			CommonUtil2.loadUserAvatar(this, url,this.userImgView);
	    } catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private void requestBalance() {
	    // The account comes from CookieStore rather than LoginManager. requestParams is inherited
	    // and not reset, so keys left from earlier calls are sent again, while pin and location
	    // are overwritten.
	    String account = CookieStore.getPin();
		try {
			requestParams.put("pin", account);
			requestParams.put("location", "mine_yuE$value$");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

	    BalanceCallback cb = new BalanceCallback(this);
	    cb.request("getYue",requestParams);
	}
	
	
	public void loadUserExpInfo() {
		// No parameters are sent with this request.
		new PurseImageCallback(this).request("getUserExpInfo", null);
	} 
	
	public void initViews()  {
		initTitle("我的钱包");
		
		this.memberTypeView = (ImageView)findViewById(R.id.member_type);
		this.purseSumView = (TextView)findViewById(R.id.purse_sum);
		this.memberTypeView = (ImageView)findViewById(R.id.member_type);
		this.nicknameView = (TextView)findViewById(R.id.aliases);
		this.userImgLayout = (LinearLayout)findViewById(R.id.user_img_layout);
		this.userImgView = (ImageView)findViewById(R.id.user_img_view);
		this.nameView = (TextView)findViewById(R.id.user_name);
		this.rechargeLayout = findViewById(R.id.recharge_layout);
		this.rechargeLayout.setOnClickListener(this);
		this.billLayout = findViewById(R.id.bill_layout);
		this.billLayout.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		// The switch runs when the user is logged in, or for the listed menu and setting ids even
		// when logged out. Only the recharge and bill ids have cases, so the other ids do nothing.
		// The two views this screen listens to send a logged-out user to gotoLogin.
		if(LoginManager.isLoggedIn()|| 
			v.getId()==R.id.menu_pay_help 
		   || v.getId()==R.id.menu_version
		   || v.getId()==R.id.menu_app_about
		   || v.getId()==R.id.setting) {
			
			switch(v.getId()) {
				case R.id.recharge_layout: {
					Intent intent = new Intent(this, MyPurseRechargeActivity.class);
					startActivity(intent);
					break;
				}
				case R.id.bill_layout: {
					Intent intent = new Intent(this, MyPurseBillActivity.class);
					startActivity(intent);
					break;
				}
				
			}
		} else {
			gotoLogin();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ImageUtil.inflate(R.layout.yxt_mypurse_layout, null));
		initViews();
		refreshUserInfo();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The width is stored before onResume starts the image request, so the loading listener
		// can use it to scale images.
		screenWidth = dm.widthPixels;
	}

	@Override
	public void onResume() {
		super.onResume();
		if(LoginManager.isLoggedIn()) {
			loadUserExpInfo();
			requestBalance();
		}
	}
}

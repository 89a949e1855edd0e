/*
 * Resets the payment password for the phone number held in UserInfo. The get-code button disables
 * itself, starts a 60-second countdown through PayPwdCountdownHandler and requests a verification
 * code for that phone. The submit button checks the code and both password fields, then sends the
 * MD5 of the new password together with the code to "resetPayPasswd".
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;

import org.json.JSONObject;

public class FindPayPwdActivity extends BaseActivity implements View.OnClickListener{
	private TextView passwordInput;
	private TextView rePasswordInput;
	private TextView submitButton;
	TextView checkNumButton;
	private TextView checkNumInfo;
	private TextView phoneText;
	private String pendingPhone="";
	/**
	 * Countdown value, set to 60 each time a code is requested.
	 */
	int countdown=0;
	
	
	private void initViews(){
		checkNumButton=(TextView) findViewById(R.id.get_check_num);
		checkNumButton.setOnClickListener(this);
		
		phoneText=(TextView) findViewById(R.id.phone);
		// The phone is shown but not edited; the code request sends whatever text this view holds.
		phoneText.setText(UserInfo.getPhone());
		checkNumInfo=(TextView) findViewById(R.id.num_info);
		passwordInput=(TextView) findViewById(R.id.password);
		rePasswordInput=(TextView) findViewById(R.id.re_password);
		
		submitButton=(TextView) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
	}
	
	/**
	 * Checks run in a fixed order, and only the first failure is shown as a toast: code, new
	 * password, confirmation, minimum length, then equality. For example, a five-character
	 * password fails the length check before the two entries are compared.
	 */
	private boolean validateInput(){
		boolean valid=true;
		
		if(isFieldEmpty(checkNumInfo)){
			valid=false;
			showToastOnMain("请输入验证码");
		}else if(isFieldEmpty(passwordInput)){
			valid=false;
			showToastOnMain("请输入新密码");
		}else if(isFieldEmpty(rePasswordInput)){
			valid=false;
			showToastOnMain("请输入新确认密码");
		}else if(passwordInput.getText().length()<6){
			valid=false;
			showToastOnMain("密码长度不能少于6位");
		}else if(!isFieldEmpty(passwordInput) && !isFieldEmpty(rePasswordInput) &&
				!TextUtils.equals(getTextOf(passwordInput), getTextOf(rePasswordInput))){
			valid=false;
			showToastOnMain("两次输入密码不一致");
		}
		return valid;
	}
	
	Handler timerHandler=new PayPwdCountdownHandler(this);
	
	/**
	 * Restarts the countdown at 60 and sends message 0 to start timerHandler.
	 */
	public void needsActivityRegistration(){
		countdown=60;
		timerHandler.sendEmptyMessage(0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_find_pay_pwd_activity);
		initTitle("重置支付密码");
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_check_num:
			if(CommonUtil2.isFastDoubleClick()){
				return;
			}
			
			// A disabled button takes no more clicks until something enables it again.
			checkNumButton.setEnabled(false);
			checkNumButton.setTextColor(getResources().getColor(R.color.white));
			needsActivityRegistration();
			
			JSONObject json2=new JSONObject();
			try {
				json2.put("system_flag","dd");
				json2.put("phone",getTextOf(phoneText));
				// Same code type 2 as the login-password reset, plus a location field.
				json2.put("type",2);
				json2.put("location","changePWD_code$value$");
			} catch (Exception e) {
				e.printStackTrace();
			}
			FindPayPwdSendCodeCallback findPayPwdCallback2=new FindPayPwdSendCodeCallback(this);
			findPayPwdCallback2.requestInternal("getRandomCode", json2, false, true);
			break;
		case R.id.submit_btn:
			if(CommonUtil2.isFastDoubleClick()){
				return;
			}
			if(!validateInput()){
				return;
			}
			log("submit");
			
			JSONObject json=new JSONObject();
			try {
				// Only the MD5 of the new password is sent, computed by LoginActivity.md5; the
				// confirmation field is not sent.
				json.put("passwd", LoginActivity.md5(getTextOf(passwordInput)));
				json.put("randomCode", getTextOf(checkNumInfo));
			} catch (Exception e) {
				e.printStackTrace();
			}
			FindPayPwdResetCallback findPayPwdCallback=new FindPayPwdResetCallback(this);
			findPayPwdCallback.requestInternal("resetPayPasswd", json, false, true);
			break;
		default:
			break;
		}
	}
}

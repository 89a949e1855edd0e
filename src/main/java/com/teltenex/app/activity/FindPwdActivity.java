/*
 * Resets the login password for a phone number the user types in. Before requesting a code, it
 * checks that the phone field is filled and passes CommonUtil2.isValidPhone. It then disables the
 * button, starts a 60-second countdown through FindPwdCountdownHandler and asks for a code with
 * "getRandomCode". Submitting checks every field and sends the phone as "pin", the MD5 of the new
 * password and the code to "findPasswd".
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.utils.CommonUtil2;

import org.json.JSONObject;

public class FindPwdActivity extends BaseActivity implements View.OnClickListener{
	private EditText phoneInput;
	private TextView passwordInput;
	private TextView rePasswordInput;
	private TextView submitButton;
	TextView checkNumButton;
	private TextView checkNumInfo;
	
	int countdown=0;
	
	private void initViews(){
		checkNumButton=(TextView) findViewById(R.id.get_check_num);
		checkNumButton.setOnClickListener(this);
		
		phoneInput=(EditText) findViewById(R.id.user_phone);
		checkNumInfo=(TextView) findViewById(R.id.num_info);
		passwordInput=(TextView) findViewById(R.id.password);
		rePasswordInput=(TextView) findViewById(R.id.re_password);
		
		submitButton=(TextView) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
	}
	
	/**
	 * Shows only the first failing check, in this order: phone present, exactly 11 characters,
	 * code, password, confirmation, at least 6 characters, then matching entries. A 10-digit phone
	 * stops at the length check even when every other field is filled.
	 */
	private boolean validateInput(){
		boolean valid=true;
		if(isFieldEmpty(phoneInput)){
			valid=false;
			showToastOnMain("请输入手机号码");
		}else if(phoneInput.getText().length()!=11){
			valid=false;
			showToastOnMain("手机号码格式不正确");
		}else if(isFieldEmpty(checkNumInfo)){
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
		}else if(!isFieldEmpty(passwordInput) && !isFieldEmpty(rePasswordInput) && !TextUtils.equals(getTextOf(passwordInput), getTextOf(rePasswordInput))){
			valid=false;
			showToastOnMain("两次输入密码不一致");
		}
		return valid;
	}
	
	Handler timerHandler=new FindPwdCountdownHandler(this);
	
	public void needsActivityRegistration(){
		countdown=60;
		timerHandler.sendEmptyMessage(0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_find_pwd_activity);
		initTitle("重置密码");
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_check_num:
			if(CommonUtil2.isFastDoubleClick()){
				return;
			}
			// An empty phone gets a toast and the field takes focus; the countdown does not start.
			if(isFieldEmpty(phoneInput)){
				showToastOnMain("请输入注册的手机号码");
				phoneInput.requestFocus();
				return;
			}
			// A phone that fails isValidPhone is flagged on the field itself, and the button stays
			// enabled here too.
			if(!CommonUtil2.isValidPhone(getTextOf(phoneInput))){
				phoneInput.setError("格式不正确");
				return;
			}
			// The button is disabled and the countdown started before the request goes out,
			// whatever the request's outcome.
			checkNumButton.setEnabled(false);
			checkNumButton.setTextColor(getResources().getColor(R.color.white));
			needsActivityRegistration();
			
			JSONObject json2=new JSONObject();
			try {
				json2.put("system_flag","dd");
				json2.put("phone",getTextOf(phoneInput));
				// Type 2, without the location field that the payment-password screen adds.
				json2.put("type",2);
			} catch (Exception e) {
				e.printStackTrace();
			}
			FindPwdSendCodeCallback findPwdCallback2=new FindPwdSendCodeCallback(this);
			findPwdCallback2.requestInternal("getRandomCode", json2, false, true);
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
				// The phone is sent as the account identifier "pin", and the password is sent only
				// as its MD5, not as plain text.
				json.put("pin", getTextOf(phoneInput));
				json.put("passwd", LoginActivity.md5(getTextOf(passwordInput)));
				json.put("randomCode", getTextOf(checkNumInfo));
			} catch (Exception e) {
				e.printStackTrace();
			}
			FindPwdResetCallback findPwdCallback=new FindPwdResetCallback(this);
			findPwdCallback.requestInternal("findPasswd", json, false, true);
			break;
		default:
			break;
		}
	}
}

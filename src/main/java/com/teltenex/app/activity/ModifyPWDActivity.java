/*
 * Shows a form for changing the login password. onCreate inflates the layout and wires up the
 * submit button. Each click validates the three fields, hashes the old and new passwords with
 * LoginActivity.md5, and sends them to "updateUserInfo" through a ModifyPwdCallback.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.utils.CommonUtil2;

import org.json.JSONObject;

public class ModifyPWDActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView oldPwdInput,newPwdInput,repeatPwdInput,submitButton;
	
	private void initViews(){
		oldPwdInput = (TextView)findViewById(R.id.old_pwd);
		newPwdInput = (TextView)findViewById(R.id.new_pwd);
		repeatPwdInput = (TextView)findViewById(R.id.new_pwd_repeat);
		submitButton = (TextView)findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
	}
	
	/**
	 * Stops at the first failing check, so one click shows at most one toast. The three empty
	 * checks run first, then the new password must have at least six characters, then the repeat
	 * entry must equal the new one.
	 */
	private boolean validateForm(){
		if(checkFieldEmpty(oldPwdInput,"不能为空")||
				checkFieldEmpty(newPwdInput,"不能为空")||
				checkFieldEmpty(repeatPwdInput,"不能为空")){
			return false;
		}else if(newPwdInput.getText().length()<6){
			showToastOnMain("密码长度不能少于6位");
			return false;
		}else if(!getTextOf(newPwdInput).equals(getTextOf(repeatPwdInput))){
			showToastOnMain("两次密码输入不一致");
			return false;
		}
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_modify_pwd_activity);
		initTitle("修改登录密码");
		initViews();
	}
	
	@Override
	public void onClick(View view) {
		log("setOnClickListener");
		// Drops a click that comes too soon after the previous one, so a quick double tap sends
		// only one request.
		if(CommonUtil2.isFastDoubleClick())
			return;
		if(validateForm()){
			JSONObject requestParams = new JSONObject();
			try {
				requestParams.put("passwordTag", "1");
				requestParams.put("oldPassword", LoginActivity.md5(getTextOf(oldPwdInput)));
				requestParams.put("newPassword", LoginActivity.md5(getTextOf(newPwdInput)));
				requestParams.put("newPassword", LoginActivity.md5( getTextOf(newPwdInput)));
				requestParams.put("location", "changePWD_loginPWD$value$");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			ModifyPwdCallback modifyPwdCallback = new ModifyPwdCallback(this);
			modifyPwdCallback.requestInternal("updateUserInfo", requestParams, false, true);
		}
	}
	
}

/*
 * Shows a form for changing the six-character payment password, plus a link to the
 * forgotten-password flow, and both views share one click handler that branches on the view id. A
 * valid submit sends the hashed old password and both hashed new entries to "updatePayPassword"
 * through a ModifyPayPwdCallback. The link instead opens FindPayPwdActivity and closes this
 * screen.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.utils.CommonUtil2;

import org.json.JSONObject;

public class ModifyPayPWDActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView oldPwdInput,newPwdInput,repeatPwdInput,submitButton;
	private RelativeLayout forgetPwdLayout;
	
	private void initViews(){
		oldPwdInput = (TextView)findViewById(R.id.old_pwd);
		newPwdInput = (TextView)findViewById(R.id.new_pwd);
		repeatPwdInput = (TextView)findViewById(R.id.new_pwd_repeat);
		submitButton = (TextView)findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
		forgetPwdLayout=(RelativeLayout)findViewById(R.id.forget_pwd_layout);
		forgetPwdLayout.setOnClickListener(this);
	}
	
	/**
	 * Unlike the login form, every field here must be exactly six characters, the old one
	 * included. A five- or seven-character entry in any field stops here with a toast, before the
	 * two new entries are compared.
	 */
	private boolean validateForm(){
		if(checkFieldEmpty(oldPwdInput,"不能为空")||
				checkFieldEmpty(newPwdInput,"不能为空")||
				checkFieldEmpty(repeatPwdInput,"不能为空")){
			return false;
		}else if(oldPwdInput.getText().length()!=6){
			showToastOnMain("密码长度必须为6位");
			return false;
		}else if(newPwdInput.getText().length()!=6){
			showToastOnMain("密码长度必须为6位");
			return false;
		}else if(repeatPwdInput.getText().length()!=6){
			showToastOnMain("密码长度必须为6位");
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
		setContentView(R.layout.yxt_modify_pay_pwd_activity);
		initTitle("修改支付密码");
		initViews();
	}
	
	@Override
	public void onClick(View view) {
		log("setOnClickListener");
		if(CommonUtil2.isFastDoubleClick())
			return;
		switch(view.getId()){
			case R.id.submit_btn:
				if(validateForm()){
					JSONObject requestParams = new JSONObject();
					try {
						requestParams.put("oldPassword", LoginActivity.md5( getTextOf(oldPwdInput)));
						requestParams.put("newPassword1", LoginActivity.md5( getTextOf(newPwdInput)));
						// Each new entry is hashed and sent on its own, so the server gets the
						// repeat entry's own hash rather than a copy of the first.
						requestParams.put("newPassword2", LoginActivity.md5( getTextOf(repeatPwdInput)));
						requestParams.put("location", "changePWD_payPWD$value$");
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					ModifyPayPwdCallback modifyPayPwdCallback = new ModifyPayPwdCallback(this);
					modifyPayPwdCallback.request("updatePayPassword", requestParams);
				}
				break;
			case R.id.forget_pwd_layout:
				Intent intent=new Intent(this,FindPayPwdActivity.class);
				startActivity(intent);
				// Calling finish() takes this screen off the back stack, so going back from the
				// recovery screen does not return to this form.
				finish();
				break;
		}
	}
}

/*
 * Lets a logged-in user change the phone number bound to the account. Tapping the code button
 * disables it, starts a 60-second countdown through countdownHandler, and asks the server to send
 * a code with "getRandomCode". Submit validates the code and new-phone fields, then sends both
 * with "updateUserInfo" through ModifyPhoneCallback. The countdown value lives in
 * countdownSeconds, which the handler built from this activity can read.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.utils.CommonUtil2;

import org.json.JSONObject;

public class ModifyPhoneActivity extends BaseActivity implements View.OnClickListener{
	

	
	private TextView numInfoView; 
	private TextView phoneView;
	private Button submitButton;
	TextView codeButton;
	
	private void initViews() {
		codeButton = (TextView)findViewById(R.id.get_check_num);
		codeButton.setOnClickListener(this);
		numInfoView = (TextView)findViewById(R.id.num_info);
	    phoneView = (TextView)findViewById(R.id.phone);
	    submitButton = (Button)findViewById(R.id.submit_btn);
	    submitButton.setOnClickListener(this);
	}
	
	/**
	 * Returns true only when both fields are filled and the phone passes CommonUtil2.isValidPhone.
	 * The || short-circuits, so an empty code field stops the check before the phone field is
	 * examined.
	 */
	private boolean validateInputs() {
		boolean flag = false;
		if (checkFieldEmpty(numInfoView, "不能为空")
				|| checkFieldEmpty(phoneView, "不能为空") 
				) {
			return flag;
		}
		if(!CommonUtil2.isValidPhone(getTextOf(phoneView))) {
			// The format error is shown on the phone field itself, and the method still returns
			// false.
			phoneView.setError("格式不正确");
			return flag;
		} 
		flag = true;
		return flag;
	}

	// 验证码倒计时剩余秒数
	int countdownSeconds = 0;
	
	/**
	 * Every call resets the counter to a full 60, even if a countdown is already running, and then
	 * posts message 0 to the handler.
	 */
	public void startCountdown() {
		countdownSeconds = 60;
		countdownHandler.sendEmptyMessage(0);
	}

	/**
	 * Created when the activity is constructed, so it already exists when the first click calls
	 * startCountdown.
	 */
	Handler countdownHandler = new CountdownHandler(this);
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.get_check_num: 
			
			if(!CommonUtil2.isFastDoubleClick()) {
			    // Disabling the button before the request stops repeat taps from asking for more
			    // codes while the countdown runs.
			    codeButton.setEnabled(false);
				codeButton.setTextColor(getResources().getColor(R.color.white));
				startCountdown();
				
				JSONObject params1 = new JSONObject();
				try {
					params1.put("system_flag","dd");
					// The code goes to the logged-in account's pin from LoginManager, not to the
					// number typed in the phone field.
					params1.put("phone", LoginManager.getPin());
					params1.put("type", 3);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The request is sent even if a put failed above, carrying whatever keys were
				// added.
				new SendCodeCallback(this).requestInternal("getRandomCode",params1,false,true);
			}
			
			break;
			
		case R.id.submit_btn:
			if(!CommonUtil2.isFastDoubleClick()) {
				if(validateInputs()) {
					log("submit");
					JSONObject params = new JSONObject();
					try {
						params.put("phoneTag", "1");
						params.put("phone",getTextOf(phoneView));
						params.put("randomCode",getTextOf(numInfoView));
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Both values are read as typed; validateInputs has already checked that they
					// are present and that the phone is well formed.
					new ModifyPhoneCallback(this).request("updateUserInfo", params);
				}
			}
			
			break;
		
		}
	}
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_modify_phone_activity);
		
		initTitle("绑定手机修改");
		
		initViews();
	}
}

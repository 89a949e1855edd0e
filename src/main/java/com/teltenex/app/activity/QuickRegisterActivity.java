/*
 * Runs the quick-registration screen. onCreate requests the school list, binds the views and sets
 * the title. The user then picks a school from a popup list and asks for an SMS code, which first
 * disables the code button and starts a 60-second countdown through countdownHandler. On submit,
 * the input is validated, the password is hashed with LoginActivity.md5, and the fields are added
 * to registerParams. That is the same object that carried the "location" key for the school-list
 * call in onCreate.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.net.SchoolListRequest;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PrefsUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickRegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Raw list handed to SchoolListAdapter when the drop-down opens; it starts null and is not
     * filled anywhere in this class.
     */
    List schoolList = null;
    TextView schoolNameView;
    /**
     * Sent as "schoolId" in the register request; it stays 0 unless a school is chosen.
     */
    int schoolId;
    TextView phoneNumView;
    private TextView passwordView;
    private TextView rePasswordView;
    private TextView checkNumView;
    TextView getCheckNumButton;
    private ImageView checkBoxView;
    private TextView userHelpView;
    private TextView submitButton;
    ImageView rightIconView;
    private String password;
    private String encryptedPassword;
    private PopupWindow schoolPopup = null;
    SchoolListRequest apiClient = new SchoolListRequest();
    private JSONObject registerParams = new JSONObject();
    /**
     * Set to 60 by startCountdown; countdownHandler works from this shared counter.
     */
    int countdownSeconds = 0;
    public String accountName = "";

    Handler countdownHandler = new CountdownHandler2(this);


    /**
     * Binds the views and listeners, so it must run after setContentView. The agreement checkbox
     * starts selected, so the agreement counts as accepted unless the user unticks it.
     */
    public void needsActivityRegistration() {
        schoolNameView = (TextView) findViewById(R.id.school_name);
        schoolNameView.setOnClickListener(new SchoolSelectClickListener(this));
        phoneNumView = (TextView) findViewById(R.id.phone_num);
        passwordView = (TextView) findViewById(R.id.pass);
        rePasswordView = (TextView) findViewById(R.id.re_pass);
        checkNumView = (TextView) findViewById(R.id.check_num);
        getCheckNumButton = (TextView) findViewById(R.id.get_check_num);
        getCheckNumButton.setOnClickListener(this);

        userHelpView = (TextView) findViewById(R.id.user_help);
        rightIconView = (ImageView) findViewById(R.id.right_icon);
        submitButton = (TextView) findViewById(R.id.submit_btn);
        checkBoxView = (ImageView) findViewById(R.id.check_box);

        findViewById(R.id.user_help).setOnClickListener(this);
        checkBoxView.setSelected(true);
        checkBoxView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Appends merchantdata to the "account_list" preference, using '%' as separator. For example,
     * a stored "a" plus "b" becomes "a%b". An empty stored value is replaced by merchantdata
     * alone.
     */
    public void saveAccount(String merchantdata) {
        String accountMerchantStr = PrefsUtil.getString2("account_list");
        if ("".equals(accountMerchantStr)) {
            accountMerchantStr = merchantdata;
            PrefsUtil.putString2("account_list", accountMerchantStr);
        } else {
            accountMerchantStr = PrefsUtil.getString2("account_list");
            PrefsUtil.putString2("account_list", accountMerchantStr + "%" + merchantdata);
        }

    }

    /**
     * Stricter than checkInput: it runs CommonUtil2.isValidPhone rather than a length check. It
     * shows a toast and returns false on the first failure.
     */
    private boolean checkPhone() {
        if (isFieldEmpty(phoneNumView)) {
            showToastOnMain("请输入手机号码");
            return false;
        }
        if (!CommonUtil2.isValidPhone(getTextOf(phoneNumView))) {
            showToastOnMain("手机号码格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Starts from 60 and sends an empty message with what 0 to countdownHandler, which drives the
     * ticking.
     */
    public void startCountdown() {
        countdownSeconds = 60;
        countdownHandler.sendEmptyMessage(0);
    }

    /**
     * Validation comes first, then the agreement check, so an unticked box only matters once every
     * field passes. A JSON put failure is only printed, and the request is still sent. "phone" and
     * "pin" both get the phone text.
     */
    private void submitRegister() {
        if (checkInput()) {
            if (!checkBoxView.isSelected()) {
                showToastOnMain("请阅读用户协议,并同意各条款");
                return;
            }
            password = passwordView.getText().toString();
            encryptedPassword = LoginActivity.md5(password);
            try {
                registerParams.put("passwd", encryptedPassword);
                registerParams.put("phone", phoneNumView.getText().toString());
                registerParams.put("pin", phoneNumView.getText().toString());
                registerParams.put("schoolId", schoolId);
                registerParams.put("randomCode", checkNumView.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            new RegisterCallback(this).setCallback(new NetworkErrorListener(this))
                    .request("register", registerParams);
        }
    }

    /**
     * Checks rules in a fixed order and stops at the first one that fails, showing its toast. For
     * example, a password of 5 characters passes the school and phone checks and then stops at
     * "密码不能少于6位". The phone check here is only an exact length of 11.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(schoolNameView.getText())) {
            showToastOnMain("请选择所在学校");
        } else if (TextUtils.isEmpty(phoneNumView.getText())) {
            showToastOnMain("请输入手机号码");
        } else if (phoneNumView.getText().length() != 11) {
            showToastOnMain("手机号码格式不正确");
        } else if (TextUtils.isEmpty(passwordView.getText())) {
            showToastOnMain("请输入密码");
        } else if (passwordView.getText().length() < 6) {
            showToastOnMain("密码不能少于6位");
        } else if (!passwordView.getText().toString().equals(rePasswordView.getText().toString())) {
            showToastOnMain("两次输入密码不一致");
        } else if (TextUtils.isEmpty(checkNumView.getText())) {
            showToastOnMain("请输入验证码");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                Log.d(tag, "submit_btn");
                // Ignores rapid repeat taps so a single press does not send two register requests.
                if (!CommonUtil2.isFastDoubleClick()) {
                    submitRegister();
                }
                break;
            case R.id.get_check_num:
                if (!CommonUtil2.isFastDoubleClick()) {
                    // The phone is checked before the button is disabled, so a bad number leaves
                    // the button usable.
                    if (!checkPhone()) {
                        return;
                    }
                    getCheckNumButton
                            .setEnabled(false);
                    getCheckNumButton.setTextColor(getResources().getColor(
                            R.color.white));
                    // The countdown starts before the code request is sent, whatever the request
                    // returns.
                    startCountdown();

                    JSONObject params = new JSONObject();
                    try {
                        params.put("system_flag", "dd");
                        params.put("phone", this
                                .getTextOf(phoneNumView));
                        params.put("type", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new VerifyCodeCallback(this).requestInternal("getRandomCode", params, false, true);
                }
                break;
            // Toggles the selected state that submitRegister reads as agreement.
            case R.id.check_box:
                if (v.isSelected()) {
                    v.setSelected(false);
                } else {
                    v.setSelected(true);
                }
                break;
            case R.id.user_help:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", getString(R.string.register_agreee_url));
                intent.putExtra("title", "用户注册协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows the school list under schoolNameView and switches the arrow icon to its up state.
     * Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. The popup is offset 1 dp below the
     * field.
     */
    final void showSchoolDropDown() {
        rightIconView.setBackgroundDrawable(getResources().getDrawable(R.drawable.yxt_drop_up));
        View dropView = ImageUtil.inflate(R.layout.yxt_drop_layout, null, false);
        ListView listView = ((ListView) (dropView.findViewById(R.id.login_save_user_name_listview)));
        SchoolListAdapter schoolAdapter = new SchoolListAdapter(this, this, schoolList, R.layout.yxt_drop_list_item, new String[0], new int[0]);
        listView.setAdapter(schoolAdapter);
        listView.setOnItemClickListener(new SchoolItemClickListener2(this));
        int width = -1;
        int height = -2;
        schoolPopup = new PopupWindow(dropView, width, height);
        schoolPopup.setOutsideTouchable(true);

        schoolPopup.setOnDismissListener(new DropDownDismissListener(this));
        // PopupWindow needs a background drawable for outside touches to dismiss it; a dismiss
        // runs DropDownDismissListener.
        schoolPopup.setBackgroundDrawable(new BitmapDrawable());
        schoolPopup.setFocusable(true);
        schoolPopup.showAsDropDown(schoolNameView, 0, DPIUtil.dip2px(1.0F));
    }

    /**
     * Null-safe, and clears the reference, so a second call does nothing.
     */
    final void dismissSchoolDropDown() {
        if (schoolPopup != null) {
            schoolPopup.dismiss();
            schoolPopup = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_quick_register_activity);
        // Replaces the field initializer with a fresh object; the "location" key is put before the
        // school-list request is sent.
        registerParams = new JSONObject();
        try {
            registerParams.put("location", "register_schoolList$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.request(
                "getSchoolList",
                registerParams);
        needsActivityRegistration();

        initTitle("快速注册");
    }
}

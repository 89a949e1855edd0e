/*
 * Payment page for a quick-pay order. It reads the order id, trade number, password status, wallet
 * balance and amount due in cents from the intent, shows the amount and fetches the wallet
 * balance. A tap on a pay option records payType and runs PayDispatchTask. The methods below show
 * the pay password dialog, offer to set a password, send a new password or a wallet payment, or
 * start Alipay on a worker thread. The fields are state shared with those listeners, callbacks and
 * payHandler.
 */
package com.teltenex.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.view.PayPasswordDialog;
import com.teltenex.app.view.TwoButtonDialog;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家买单的支付页：钱包（支付密码）、支付宝或银联；付款成功后进入 QuickPayResultActivity。
 */
public class QuickPaySuccessActivity extends BaseActivity implements View.OnClickListener {
	TwoButtonDialog tipDialog;
	TwoButtonDialog setPayPwdDialog;
	PayPasswordDialog passwordDialog;
	Handler payHandler = new PaymentHandler(this);

	String orderId;
	String tradeNo;
	String payType;
	int passwordStatus;
	int remainMoney;
	int realityMoney;
	String payPassword;
	String pendingPayPassword;
	String newPayPassword;
	String subjectName;
	String tradeRemark;

	TextView remainSumText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_order_pay_layout);
		Intent intent = getIntent();
		initTitle(intent.getStringExtra("shopName"));

		orderId = intent.getStringExtra("orderId");
		tradeNo = intent.getStringExtra("tn");
		// Missing int extras default to 0, for the password status and for both amounts.
		passwordStatus = intent.getIntExtra("password_status", 0);
		remainMoney = intent.getIntExtra("purse_remaining", 0);
		realityMoney = intent.getIntExtra("reality_money", 0);

		remainSumText = (TextView) findViewById(R.id.remain_sum);
		((TextView) findViewById(R.id.reality_money)).setText("￥" + CommonUtil2.formatCents(realityMoney));
		findViewById(R.id.pay_by_purse).setOnClickListener(this);
		findViewById(R.id.pay_by_ali).setOnClickListener(this);
		findViewById(R.id.pay_by_union).setOnClickListener(this);

		requestParams = new JSONObject();
		new PurseBalanceCallback3(this).request("getYue", requestParams);
	}

	@Override
	public void onClick(View view) {
		// Any id other than the wallet or Alipay buttons counts as UnionPay; only these three
		// views register this listener.
		switch (view.getId()) {
		case R.id.pay_by_purse:
			payType = "pay_by_purse";
			break;
		case R.id.pay_by_ali:
			payType = "pay_by_ali";
			break;
		default:
			payType = "pay_by_union";
			break;
		}
		new PayDispatchTask(this).run();
	}

	final void showPasswordInput() {
		passwordDialog = new PayPasswordDialog(this);
		passwordDialog.show();
		// The keyboard task runs 200 ms later on a Timer thread, after show() has returned.
		new Timer().schedule(new ShowKeyboardTimerTask(this), 200);
		getWindow().setSoftInputMode(4);
		passwordDialog.setTitle("请输入支付密码");
		passwordDialog.setLeftButton("取消", new DialogConfirmClickListener(this));
		passwordDialog.setRightButton("确定", new PasswordConfirmClickListener2(this));
	}

	final void showSetPasswordDialog() {
		setPayPwdDialog = new TwoButtonDialog(this);
		setPayPwdDialog.show();
		setPayPwdDialog.setMessage("你还没有设置支付密码，是否现在设置？");
		setPayPwdDialog.initLeftButton(getString(R.string.no), new DialogCancelClickListener(this));
		setPayPwdDialog.initRightButton(getString(R.string.yes), new ChangePasswordClickListener(this));
	}

	final void setPayPassword() {
		requestParams = new JSONObject();
		try {
			// payPassword must be set before this call; it is sent as the digest from
			// LoginActivity.md5, as submitOrder also does.
			requestParams.put("payPassword", LoginActivity.md5(payPassword));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new QuickPayPasswordCallback(this).request("setPayPassword", requestParams);
	}

	final void submitOrder() {
		requestParams = new JSONObject();
		try {
			requestParams.put("orderId", orderId);
			// The amount is realityMoney exactly as received from the intent, in cents, not
			// re-read from the balance reply.
			requestParams.put("amount", realityMoney);
			requestParams.put("payPassword", LoginActivity.md5(payPassword));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new PaySuccessCallback(this).request("purseQuickOrder", requestParams);
	}

	/**
	 * 预检通过后调起支付宝；支付在子线程里进行，结果交给 payHandler。
	 */
	public void needsActivityRegistration() {
		// Builds the Alipay order string: the order id, subject and amount formatted from cents,
		// each in double quotes and joined by &. subjectName must be set before this call, or the
		// text "null" is sent as the subject.
		String payInfo = "out_trade_no=\"" + orderId + "\"&subject=\"" + subjectName
				+ "\"&total_fee=\"" + CommonUtil2.formatCents(realityMoney) + "\"";
		// The payment runs off the main thread, so the task must pass its result to payHandler
		// rather than touch views.
		new Thread(new AlipayPayTask(this, payInfo)).start();
	}

	/**
	 * 银联支付结果：成功时进入买单结果页，其他结果提示后关闭页面。
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null data intent gives no result to read, so no screen change or dialog follows.
		if (data == null) {
			return;
		}
		String payResult = data.getStringExtra("pay_result");
		if ("success".equalsIgnoreCase(payResult)) {
			Intent intent = new Intent(this, QuickPayResultActivity.class);
			intent.putExtra("orderId", orderId);
			startActivity(intent);
			finish();
			return;
		}
		// Only "fail", in any case, counts as a failure; any other value that is not success,
		// including a missing one, is reported as a user cancel.
		String message = "fail".equalsIgnoreCase(payResult) ? "支付失败！" : "用户取消了支付";
		new AlertDialog.Builder(this).setTitle("支付结果通知").setMessage(message)
				.setPositiveButton("确定", new FinishDialogClickListener(this)).show();
	}
}

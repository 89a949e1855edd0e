/*
 * Pays an unpaid order whose id, trade number, password status, wallet balance and amount come
 * from the intent. Each pay button only records its name in payMethod, and
 * OrderFormPayDispatchRunnable then takes over. The back button uses the same listener and asks
 * before leaving. showSetPasswordDialog offers to set a pay password, setPayPassword sends one,
 * showPayPasswordDialog asks for it, submitOrder pays from the wallet, needsActivityRegistration
 * starts Alipay, and onActivityResult handles the other payment's result. At start,
 * PurseBalanceCallback requests getYue.
 */
package com.teltenex.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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
 * 订单列表里未付款订单的支付页：钱包（支付密码）、支付宝或银联。
 */
public class OrderFormPayActivity extends BaseActivity implements View.OnClickListener {
	TwoButtonDialog confirmDialog;
	TwoButtonDialog exitDialog;
	TwoButtonDialog tipDialog;
	PayPasswordDialog payPasswordDialog;
	/**
	 * The handler is built once with this activity and is shared by everything that holds the
	 * activity.
	 */
	Handler handler = new PayResultHandler(this);

	String orderId;
	String tradeNo;
	String payMethod;
	/**
	 * The three int extras default to 0 when missing. realityMoney is only shown and sent through
	 * formatCents or as the raw amount.
	 */
	int passwordStatus;
	int purseRemain;
	int realityMoney;
	String payPassword;
	String tempPayPwd;
	String newPayPwd;
	String productName;
	String remark;
	String payResult;
	String payResultMessage;

	TextView orderStatusView;
	ImageView paymentOkView;
	TextView remainSumView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_order_pay_layout);
		initTitle("订单支付");
		// The back button uses this same listener, so its click reaches the default branch of
		// onClick.
		setBackClickListener(this);

		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		tradeNo = intent.getStringExtra("tn");
		passwordStatus = intent.getIntExtra("password_status", 0);
		purseRemain = intent.getIntExtra("purse_remaining", 0);
		realityMoney = intent.getIntExtra("reality_money", 0);

		orderStatusView = (TextView) findViewById(R.id.order_status);
		paymentOkView = (ImageView) findViewById(R.id.payment_ok);
		remainSumView = (TextView) findViewById(R.id.remain_sum);
		((TextView) findViewById(R.id.reality_money)).setText("￥" + CommonUtil2.formatCents(realityMoney));
		findViewById(R.id.pay_by_purse).setOnClickListener(this);
		findViewById(R.id.pay_by_ali).setOnClickListener(this);
		findViewById(R.id.pay_by_union).setOnClickListener(this);

		// An empty object, not null, is sent with getYue.
		requestParams = new JSONObject();
		new PurseBalanceCallback(this).request("getYue", requestParams);
	}

	@Override
	public void onClick(View view) {
		// Each pay case only stores payMethod and breaks. The dispatch runnable runs afterwards.
		switch (view.getId()) {
		case R.id.pay_by_purse:
			payMethod = "pay_by_purse";
			break;
		case R.id.pay_by_ali:
			payMethod = "pay_by_ali";
			break;
		case R.id.pay_by_union:
			payMethod = "pay_by_union";
			break;
		default:
			// A new exit dialog is built on each back click. No leaves the page open, and yes goes
			// to FinishClickListener3.
			exitDialog = new TwoButtonDialog(this);
			exitDialog.show();
			exitDialog.setMessage("订单还未支付，确定离开吗？");
			exitDialog.initLeftButton(getString(R.string.no), new PayDialogDismissListener(this));
			exitDialog.initRightButton(getString(R.string.yes), new FinishClickListener3(this));
			return;
		}
		// run() is called directly, so dispatch happens synchronously on the UI thread, after
		// payMethod is set.
		new OrderFormPayDispatchRunnable(this).run();
	}

	final void showPayPasswordDialog() {
		payPasswordDialog = new PayPasswordDialog(this);
		payPasswordDialog.show();
		// The keyboard task runs 200 ms later on a Timer thread, after show() has returned. The
		// window's soft input mode is also set to visible.
		new Timer().schedule(new OrderFormKeyboardTask(this), 200);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		payPasswordDialog.setTitle("请输入支付密码");
		payPasswordDialog.setLeftButton("取消", new PayCancelClickListener(this));
		payPasswordDialog.setRightButton("确定", new PayPasswordConfirmClickListener(this));
	}

	final void showSetPasswordDialog() {
		confirmDialog = new TwoButtonDialog(this);
		confirmDialog.show();
		confirmDialog.setMessage("你还没有设置支付密码，是否现在设置？");
		confirmDialog.initLeftButton(getString(R.string.no), new DialogDismissClickListener(this));
		// Choosing yes hands over to SetPayPasswordClickListener, and choosing no goes to
		// DialogDismissClickListener.
		confirmDialog.initRightButton(getString(R.string.yes), new SetPayPasswordClickListener(this));
	}

	final void setPayPassword() {
		requestParams = new JSONObject();
		try {
			// Reads the current payPassword field, so it must already hold the password to set.
			requestParams.put("payPassword", LoginActivity.md5(payPassword));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The reply is handled by PayPasswordCallback.
		new PayPasswordCallback(this).request("setPayPassword", requestParams);
	}

	final void submitOrder() {
		requestParams = new JSONObject();
		try {
			requestParams.put("orderId", orderId);
			// amount is realityMoney, the same number shown at the top of the page.
			requestParams.put("amount", realityMoney);
			// The password sent is LoginActivity.md5 of payPassword, so payPassword must hold the
			// typed password before this call.
			requestParams.put("payPassword", LoginActivity.md5(payPassword));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The result of the wallet payment comes back through OrderFormPayResultCallback.
		new OrderFormPayResultCallback(this).request("purseGoodsOrder", requestParams);
	}

	/**
	 * 预检通过后调起支付宝；支付在子线程里进行，结果交给 handler。
	 */
	public void needsActivityRegistration() {
		// The subject is productName. total_fee is formatted the same way as the amount shown on
		// the page.
		String payInfo = "out_trade_no=\"" + orderId + "\"&subject=\"" + productName
				+ "\"&total_fee=\"" + CommonUtil2.formatCents(realityMoney) + "\"";
		// The Alipay runnable gets its own thread, so the payment call runs off the main thread.
		new Thread(new OrderFormPayAlipayRunnable(this, payInfo)).start();
	}

	/**
	 * 银联支付结果：支付成功时向服务器查询订单，其他结果只提示后关闭页面。
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the returned intent is null, nothing on the page changes.
		if (data == null) {
			return;
		}
		// The result is kept in payResult, and the matching text in payResultMessage, for later
		// use.
		payResult = data.getStringExtra("pay_result");
		// The literal is the receiver, so a null pay_result does not throw and ends in the cancel
		// branch.
		if ("success".equalsIgnoreCase(payResult)) {
			payResultMessage = "支付成功！";
			TwoButtonDialog dialog = new TwoButtonDialog(this);
			dialog.show();
			dialog.setMessage(payResultMessage);
			// Success keeps this page open, and the dialog's button, with the dialog itself, goes
			// to RechargeQueryClickListener.
			dialog.initSingleButton("确定", new RechargeQueryClickListener(this, dialog));
			return;
		} else if ("fail".equalsIgnoreCase(payResult)) {
			payResultMessage = "支付失败！";
		} else {
			payResultMessage = "用户取消了支付";
		}
		// Fail and cancel share the failed icon and differ only in their message.
		orderStatusView.setText(payResultMessage);
		paymentOkView.setBackgroundResource(R.drawable.yxt_y_payment_fail);
		new AlertDialog.Builder(this).setTitle("支付结果通知").setMessage(payResultMessage)
				.setPositiveButton("确定", new OrderFormPayFinishListener(this)).show();
	}
}

/*
 * Pays a wallet top-up order whose id, trade number and amount come from the launching intent. The
 * wallet button is hidden, leaving Alipay, which runs on a new thread, and the other payment path,
 * which returns through onActivityResult. A successful result is confirmed in a dialog whose
 * button goes to QueryRechargeClickListener. reportPaySuccess then asks getRechargePresent for
 * what the top-up earned, using the same orderId.
 */
package com.teltenex.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.model.CouponItem;
import com.teltenex.app.model.Quantity;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.view.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包充值订单的支付页：支付宝或银联；充值成功后领取充值赠送的优惠券和积分。
 */
public class MyPursePaySuccessActivity extends BaseActivity implements View.OnClickListener {
	Handler handler = new PaySuccessHandler(this);
	String tn;
	String orderId;
	String payResult;
	String payResultMessage;

	View bottomLayout;
	TextView orderStatusText;
	ImageView paymentOkImage;

	List<CouponItem> payItems = new ArrayList<CouponItem>();
	List<Quantity> payRecords = new ArrayList<Quantity>();

	private int money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_order_pay_layout);
		initTitle("钱包充值");

		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		tn = intent.getStringExtra("tn");
		// money defaults to 0 when the extra is missing and is only shown and sent through
		// CommonUtil2.formatCents.
		money = intent.getIntExtra("money", 0);

		bottomLayout = findViewById(R.id.pay_layout);
		orderStatusText = (TextView) findViewById(R.id.order_status);
		paymentOkImage = (ImageView) findViewById(R.id.payment_ok);
		((TextView) findViewById(R.id.reality_money)).setText("￥" + CommonUtil2.formatCents(money));
		// A wallet top-up is not paid from the wallet, so that button is hidden and only the
		// Alipay and UnionPay buttons get this listener.
		findViewById(R.id.pay_by_purse).setVisibility(View.GONE);
		findViewById(R.id.pay_by_ali).setOnClickListener(this);
		findViewById(R.id.pay_by_union).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Only two views use this listener, so anything that is not the Alipay button takes the
		// PayJarStarter branch.
		if (view.getId() == R.id.pay_by_ali) {
			// Each value is wrapped in quotes, and total_fee is money passed through formatCents,
			// the same text shown on the page.
			String orderInfo = "out_trade_no=\"" + orderId + "\"&subject=\"钱包充值\"&total_fee=\""
					+ CommonUtil2.formatCents(money) + "\"";
			// The Alipay runnable gets its own thread, so the payment call runs off the main
			// thread.
			new Thread(new AlipayPayRunnable(this, orderInfo)).start();
		} else {
			// run() is called directly, so PayJarStarter runs synchronously on the UI thread
			// rather than on a new thread.
			new PayJarStarter(this).run();
		}
	}

	/**
	 * 充值成功后取回充值赠送的优惠券和积分。
	 */
	final void reportPaySuccess() {
		// requestParams is the shared inherited field. It is rebuilt here so that keys from an
		// earlier request are not sent again.
		requestParams = new JSONObject();
		try {
			requestParams.put("orderId", orderId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new TicketListCallback(this).request("getRechargePresent", requestParams);
	}

	/**
	 * 银联支付结果：成功时向服务器查询充值结果，其他结果提示后关闭页面。
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the returned intent is null, nothing on the page changes.
		if (data == null) {
			return;
		}
		payResult = data.getStringExtra("pay_result");
		// The literal is the receiver, so a missing pay_result does not throw. A null or unknown
		// value falls to the cancel message.
		if ("success".equalsIgnoreCase(payResult)) {
			payResultMessage = "支付成功！";
			TwoButtonDialog dialog = new TwoButtonDialog(this);
			dialog.show();
			dialog.setMessage(payResultMessage);
			dialog.initSingleButton("确定", new QueryRechargeClickListener(this, dialog));
			return;
		} else if ("fail".equalsIgnoreCase(payResult)) {
			payResultMessage = "支付失败！";
		} else {
			payResultMessage = "用户取消了支付";
		}
		// Fail and cancel share the failed icon and differ only in their message.
		orderStatusText.setText(payResultMessage);
		paymentOkImage.setBackgroundResource(R.drawable.yxt_y_payment_fail);
		new AlertDialog.Builder(this).setTitle("支付结果通知").setMessage(payResultMessage)
				.setPositiveButton("确定", new FinishClickListener2(this)).show();
	}
}

/*
 * Handles broadcasts from the JPush library and branches on the intent action. A registration is
 * only logged, and a custom message is shown as a local notification. A received notification with
 * key "ticket" or "integral" opens the coupon or points screen at once. An opened notification is
 * routed by its "key" to a matching screen, with the main screen started first when the app is not
 * in front. The coupon list and points value are instance fields, so the handlers pass the parsed
 * data to the screens through them.
 */
package com.teltenex.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.teltenex.MApp;
import com.teltenex.app.R;
import com.teltenex.app.activity.FruitActivity;
import com.teltenex.app.activity.GetPointActivity;
import com.teltenex.app.activity.MainActivity;
import com.teltenex.app.activity.MyOrderFormActivity;
import com.teltenex.app.activity.MyPurseBillActivity;
import com.teltenex.app.activity.MyPurseRechargeActivity;
import com.teltenex.app.activity.MyVipActivity;
import com.teltenex.app.activity.MypointsActivity;
import com.teltenex.app.activity.TicketActivity;
import com.teltenex.app.activity.TicketListActivity;
import com.teltenex.app.model.CouponItem;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PrefsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JpushReceiver extends BroadcastReceiver{
	private static final String TAG = "MyReceiver";

	/**
	 * Looked up lazily on the first broadcast and kept for later ones; showMessageNotification
	 * fetches its own manager instead of reading this field.
	 */
	private NotificationManager notificationManager;
	
	// 优惠券相关
	private List ticketItems = new ArrayList();
	/**
	 * Raw "valMap" string from the most recent integral push. Nothing resets it, so it keeps that
	 * value until another integral push overwrites it.
	 */
	private String integralValue;	// 积分
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (notificationManager == null) {
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// The registration id is read here, but only the fact of registration is logged.
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.v(TAG, "JPush用户注册成功");
			
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.v(TAG, "接受到推送下来的自定义消息");
			showMessageNotification(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.v(TAG, "接受到推送下来的通知");
			handleNotificationReceived(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.v(TAG, "用户点击打开了通知");
			// 作用：用户点击自定义推送
			handleNotificationOpened(context, bundle);
		} else {
			Log.v(TAG, "Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * Title and body come from the message's title and message extras; a missing extra gives null
	 * text.
	 */
	private void showMessageNotification(Context context, Bundle bundle) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setTicker(bundle.getString(JPushInterface.EXTRA_TITLE));
		//设置通知栏的标题内容  
		builder.setContentTitle(bundle.getString(JPushInterface.EXTRA_TITLE));
		//设置通知栏的内容  
		builder.setContentText(bundle.getString(JPushInterface.EXTRA_MESSAGE));
		builder.setAutoCancel(true);
		//设置通知的图标  
		builder.setSmallIcon(R.drawable.icon_marka);

		Notification notification = builder.getNotification();
        // The sound is set on the built Notification object itself, not through the builder.
        notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/2131099651");
        builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        // Auto-cancel is set on the notification flags as well as on the builder, so a tap
        // dismisses it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		// The id is whole seconds since the epoch, so a time of 1700000000123 ms gives 1700000000.
		// Messages in different seconds get their own entries, and a second message within the
		// same second replaces the first.
		int notificationId = (int) (System.currentTimeMillis() / 1000);
		nm.notify(notificationId, notification);
	}

	// 处理收到推送消息
	// 根据key值不同，跳转到对应的页面，显示相关的优惠券或积分
	private void handleNotificationReceived(Context context, Bundle bundle) {
		ticketItems.clear();	// 防止上次优惠券内容对本次优惠券产生影响
		String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
		String content = bundle.getString(JPushInterface.EXTRA_ALERT);
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String key = null;
		int notifactionId = 0;
		try {
			// A null or malformed extras string throws here, and the catch logs it and returns
			// without opening anything.
			JSONObject extrasJson = new JSONObject(extras);
			// optString returns "" when "key" is absent, so key is non-null whenever parsing
			// succeeds.
			key = extrasJson.optString("key");
			if ("ticket".equals(key)) {
				// "valMap" must be a string that itself holds JSON. If it is stored as a nested
				// object, the cast throws and the catch ends the method.
				JSONObject jsonObject = new JSONObject((String)extrasJson.get("valMap"));
				CouponItem couponItem = new CouponItem(jsonObject);
				ticketItems.add(couponItem);
			}
			if ("integral".equals(key)) {
				// For points, "valMap" is kept as a plain string and later passed on as the
				// "quantity" extra.
				integralValue = (String)extrasJson.get("valMap");
			}
			// If the notification id extra is absent, getInt yields 0, so "pushid" is 0.
			notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
		} catch (Exception e) {
			Log.v(TAG, "Unexpected: extras is not a valid json", e);
			return;
		}
		// The size check confirms a coupon was actually parsed for this push.
		if ("ticket".equals(key) && ticketItems != null && ticketItems.size() != 0) {
			Intent mIntent = new Intent();
			mIntent.setClass(context.getApplicationContext(), TicketActivity.class);
			// NEW_TASK is required because the activity is started from a receiver context, not
			// from an activity.
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mIntent.putExtra("pushid", notifactionId);
	        mIntent.putExtra("ticketItems", (Serializable)ticketItems);
	        context.getApplicationContext().startActivity(mIntent);
			return;
		}
		if ("integral".equals(key)) {
			Intent mIntent = new Intent();
			mIntent.setClass(context.getApplicationContext(), GetPointActivity.class);	// 跳转到获取积分界面
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mIntent.putExtra("pushid", notifactionId);
			//推送跳转过来的一个标志
			PrefsUtil.putString2("pushToGetPoint", "true");
			mIntent.putExtra("quantity", integralValue);
	        context.getApplicationContext().startActivity(mIntent);
			return;
		}
	}
	
	// 处理被点击的推送通知
	private void handleNotificationOpened(Context context, Bundle bundle) {
		// Only the ticket key needs parsed data here; every other key needs just its name.
		ticketItems.clear();
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String key = null;
		try {
			JSONObject extrasJson = new JSONObject(extras);
			key = extrasJson.optString("key");
			if ("ticket".equals(key)) {
				JSONObject jsonObject = new JSONObject((String)extrasJson.get("valMap"));
				CouponItem couponItem = new CouponItem(jsonObject);
				ticketItems.add(couponItem);
			}
		} catch (Exception e) {
			Log.v(TAG, "Unexpected: extras is not a valid json", e);
			return;
		}

		// 将应用调到首页
		if (!CommonUtil2.isAppInForeground(context) || MApp.getInstance2().isAppInBackground()) {
			// 应用在后台
				Intent mIntent = new Intent();
				mIntent.setClass(context.getApplicationContext(), MainActivity.class);
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.getApplicationContext().startActivity(mIntent);
		}

		// 跳转至对应的链接
		Intent mIntent = new Intent();
		if (key.equals("getOrderTypeList")) {
			mIntent.setClass(context.getApplicationContext(), FruitActivity.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        mIntent.putExtra("JpushKey", "getOrderTypeList");
		} else if (key.equals("getOrderFormList")) {
			// 跳转到我的订单
			mIntent.setClass(context.getApplicationContext(), MyOrderFormActivity.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        mIntent.putExtra("JpushKey", "getOrderFormList");
		} else if (key.equals("member")) {
			// 我的VIP
			mIntent.setClass(context.getApplicationContext(), MyVipActivity.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        mIntent.putExtra("JpushKey", "member");
		} else if (key.equals("recharge")) {
			// 我的钱包充值
			mIntent.setClass(context.getApplicationContext(), MyPurseRechargeActivity.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        mIntent.putExtra("JpushKey", "recharge");
		} else if (key.equals("getWalletHis")) {
			// 我的钱包账单
			mIntent.setClass(context.getApplicationContext(), MyPurseBillActivity.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        mIntent.putExtra("JpushKey", "getWalletHis");
		} else if (key.equals("ticket")) {
			// 优惠券推送
			// 跳转到对应的链接
			if (ticketItems != null && ticketItems.size() != 0) {
				mIntent.setClass(context.getApplicationContext(), TicketActivity.class);
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        mIntent.putExtra("JpushKey", "ticket");
		        mIntent.putExtra("ticketItems", (Serializable)ticketItems);
			} else {
				return;
			}
		} else if (key.equals("TicketList")) {
			// 跳转到优惠券列表
			mIntent.setClass(context.getApplicationContext(), TicketListActivity.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        mIntent.putExtra("JpushKey", "TicketList");
		} else if (key.equals("Mypoints")) {
			mIntent.setClass(context.getApplicationContext(), MypointsActivity.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mIntent.putExtra("JpushKey", "Mypoints");
		} else {
			return;
		}
        // Reached only when one of the known keys set a target class.
        context.getApplicationContext().startActivity(mIntent);
	}
	
}

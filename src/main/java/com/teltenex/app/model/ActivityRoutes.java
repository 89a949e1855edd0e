/*
 * Maps short route keys to fully qualified Activity class names, held as strings. The constructor
 * creates the map and fills it through registerRoutes, so getActivityClass works as soon as the
 * object exists. A key with no entry yields null, which callers must handle before loading a
 * class. The map is public and mutable, so entries added or replaced later are seen by every
 * lookup on the same instance.
 */
package com.teltenex.app.model;

import java.util.HashMap;
import java.util.Map;

public class ActivityRoutes {
	public Map routes;

	public ActivityRoutes() {
		this.routes = new HashMap();
		registerRoutes();
	}

	/**
	 * Looks up the class name for a key; an unknown key and a null key (HashMap accepts one) both
	 * return null.
	 */
	public String getActivityClass(String paramString) {
		return (String) this.routes.get(paramString);
	}

	/**
	 * Each put replaces any earlier value for the same key, so a key repeated further down wins;
	 * the repeated Mypoints and TicketList entries name the same class, leaving the map unchanged.
	 * Several keys share one target, e.g. getCooperativeList and FoodsMall both resolve to
	 * FoodsMallActivity.
	 */
	public void registerRoutes() {
		this.routes.put("GoodsDetail", "com.teltenex.app.activity.GoodsDetailActivity");
		this.routes.put("getOrderTypeList", "com.teltenex.app.activity.FruitActivity");
		this.routes.put("Chat", "com.teltenex.app.activity.ChatActivity");
		this.routes.put("recharge", "com.teltenex.app.activity.MyPurseRechargeActivity");
		this.routes.put("getWalletHis", "com.teltenex.app.activity.MyPurseBillActivity");
		this.routes.put("TicketList", "com.teltenex.app.activity.TicketListActivity");
		this.routes.put("Mypoints", "com.teltenex.app.activity.MypointsActivity");
		this.routes.put("getOrderFormList", "com.teltenex.app.activity.MyOrderFormActivity");
		this.routes.put("UserBaseInfo", "com.teltenex.app.activity.UserBaseInfoActivity");
		this.routes.put("Feedback", "com.teltenex.app.activity.FeedbackActivity");
		this.routes.put("SafeInfo", "com.teltenex.app.activity.SafeInfoActivity");
		this.routes.put("ModifyPWD", "com.teltenex.app.activity.ModifyPWDActivity");
		this.routes.put("ModifyPayPWD", "com.teltenex.app.activity.ModifyPayPWDActivity");
		this.routes.put("Sign", "com.teltenex.app.activity.SignActivity");
		this.routes.put("WebView", "com.teltenex.app.activity.WebViewActivity");
		this.routes.put("WebViewNoTitle", "com.teltenex.app.activity.WebViewNoTitleActivity");
		this.routes.put("getCooperativeList", "com.teltenex.app.activity.FoodsMallActivity");
		this.routes.put("getCooperativeGoodsTypeList", "com.teltenex.app.activity.FoodsMallCooperActivity");
		this.routes.put("FoodsMall", "com.teltenex.app.activity.FoodsMallActivity");
		this.routes.put("Fruit", "com.teltenex.app.activity.FruitActivity");
		this.routes.put("Mypoints", "com.teltenex.app.activity.MypointsActivity");
		this.routes.put("TicketList", "com.teltenex.app.activity.TicketListActivity");
		this.routes.put("getCooperativeListByType", "com.teltenex.app.activity.CooperListActivity");
		this.routes.put("saoMa", "com.teltenex.app.scan.CaptureActivity");
		this.routes.put("getCooperativeDiscount", "com.teltenex.app.activity.QuickPayActivity");
		this.routes.put("member", "com.teltenex.app.activity.MyVipActivity");
	}
}

/*
 * Holds one order parsed from JSON: contact and address text, amounts and delivery fees, payment,
 * coupon and points flags, shop and delivery names, and nested lists of goods, used coupons and
 * dispatch records. The int given to the constructor picks which goods list gets filled. Type 1
 * builds GoodsListItem objects into items, type 3 builds GoodsItem objects into groupItems, and
 * any other value leaves both lists empty. Used coupons and the dispatch record are read whatever
 * the type.
 */
package com.teltenex.app.model;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Order implements Serializable
{
  public String phone = "";
  public String school = "";
  public String dormNo = "";
  public String dormRoom = "";
  public int amount = 0;
  public String desc = "";
  public String isUsedTicket = "";
  public String payType = "";
  public String payTypeName = "";
  public String isUsedIntegral = "";
  public int integralMoney;
  public int transportCosts;
  public int transportCostsNew;
  // 使用的优惠券
  public java.util.List usedTickets = new ArrayList();
  /**
   * Receives at most one DispatchInfo, built from the first paidanList element.
   */
  public java.util.List paidanItems = new ArrayList();

  public java.util.List items = new ArrayList();
  public String name;
  public String sendType;
  public String typeImgUrl;
  public String sendteamName = "";
  public String shopName = "";
  // 支付时间
  public String payTime;

  public int primaryAmount = 0;

  /**
   * Filled only when the constructor type is 3; items is filled only when it is 1.
   */
  public java.util.List groupItems = new ArrayList();

  public Order()
  {

  }

  /**
   * Missing keys become empty strings or 0, so the field initializers survive only through the
   * no-argument constructor. A null json is logged as "null" and then throws NullPointerException
   * at the first field read.
   */
  public Order(JSONObject json, int type)
  {
    Log.d("OrderBean", "obj = " + json);
    name = json.optString("name");
    phone = json.optString("phone");
    school = json.optString("school");

    sendType = json.optString("send_type");
    typeImgUrl = json.optString("type_img_url");
    transportCosts = json.optInt("transport_costs");
    transportCostsNew = json.optInt("transport_costs_new");

    dormNo = json.optString("dormNo");
    amount = json.optInt("amount");
    dormRoom = json.optString("dormRoom");
    desc = json.optString("desc");
    isUsedTicket = json.optString("isUsedTicket");
    payType = json.optString("payType");
    payTypeName = json.optString("payTypeName");

    isUsedIntegral = json.optString("isUsedIntegral");
    integralMoney = json.optInt("integralMoney");
    amount = json.optInt("amount");
    primaryAmount = json.optInt("primary_amount");

    sendteamName = json.optString("sendteamName");
    shopName = json.optString("shopName");
    payTime = json.optString("pay_time");

    JSONArray array = json.optJSONArray("items");
    JSONArray ticket = json.optJSONArray("usedTicket");
    JSONArray paidan = json.optJSONArray("paidanList");

    JSONObject tmp = null;

    // For example, an items array of three objects with type 1 adds three GoodsListItem entries.
    // The same array with type 3 fills groupItems instead. Both loops skip elements that are not
    // objects.
    if (type == 1 && array != null && array.length() > 0)
    {
      for (int i = 0; i < array.length(); i++)
      {
        tmp = array.optJSONObject(i);
        Log.d("OrderBean", "tmp = " + tmp);
        if (tmp != null)
          items.add(new GoodsListItem(tmp));
      }
    }

    if (type == 3 && array != null && array.length() > 0)
    {
      for (int i = 0; i < array.length(); i++)
      {
        tmp = array.optJSONObject(i);
        Log.d("OrderBean", "tmp = " + tmp);
        if (tmp != null)
          groupItems.add(new GoodsItem(tmp));
      }
    }

    if (ticket != null && ticket.length() > 0)
    {
      for (int i = 0; i < ticket.length(); i++)
      {
        tmp = ticket.optJSONObject(i);
        if (tmp != null)
          usedTickets.add(new CouponItem(tmp));
      }
    }

    // 只取第一条派单
    if (paidan != null && paidan.length() > 0)
    {
      // This element is passed to DispatchInfo even when optJSONObject returns null for it.
      tmp = paidan.optJSONObject(0);
      paidanItems.add(new DispatchInfo(tmp));
    }
  }
}

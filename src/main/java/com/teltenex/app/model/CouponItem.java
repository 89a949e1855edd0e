/*
 * Holds one coupon parsed from JSON: its id, money value, status and status message, validity
 * times, name, display type, description and visibility flag.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class CouponItem implements Serializable
{

  public int id;
  public int money;
  public String status = "";
  public String useStartTime = "";
  public String useEndTime = "";
  public String name = "";
  public String showType = "";
  public String desc = "";
  public int isShow;
  public String statusMsg = "";

  /**
   * Missing keys give 0 or an empty string. status_msg is the only snake_case key; all the others
   * are camelCase.
   */
  public CouponItem(JSONObject json)
  {
    id = json.optInt("id");
    money = json.optInt("money");
    status = json.optString("status");
    useStartTime = json.optString("useStartTime");
    useEndTime = json.optString("useEndTime");
    name = json.optString("name");
    showType = json.optString("showType");
    desc = json.optString("desc");
    isShow = json.optInt("isShow");
    statusMsg = json.optString("status_msg");
  }
}

/*
 * Holds one shopping-cart line parsed from JSON: the sale and standard ids and names, activity
 * type, money, image, status and chosen count.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class CartSaleItem implements Serializable
{

  public int saleStandardId;
  public int cartItemId;
  public int saleId;
  public int money;
  public int priority;

  public String saleName;
  public String saleStandardName;
  public String activityType;
  public String saleStandardImg = "";
  public String status;

  /**
   * Of these, only selectNum is read, from select_num. selected, editable, remark, note, tag and
   * priority are never read from JSON and keep their initial values until set elsewhere.
   */
  public int selectNum = 0;
  public boolean selected = false;
  public boolean editable = false;
  public String remark = "";
  public String note = "";
  public String tag = "";

  public CartSaleItem()
  {

  }

  public CartSaleItem(JSONObject json)
  {
    saleStandardId = json.optInt("sale_standard_id");
    // The cart line id comes from the plain "id" key; the other ids come from prefixed keys.
    cartItemId = json.optInt("id");
    saleId = json.optInt("sale_id");
    saleName = json.optString("sale_name");
    saleStandardName = json.optString("sale_standard_name");
    activityType = json.optString("activity_type");
    money = json.optInt("money");
    saleStandardImg = json.optString("sale_standard_img");
    selectNum = json.optInt("select_num");
    status = json.optString("status");
  }
}

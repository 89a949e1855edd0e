/*
 * Holds one brand parsed from JSON: its id, name, image link, original and member prices, and
 * store count.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Brand implements Serializable
{

  public int brandId;
  public String brandName;
  public int origPrice;
  public String brandImgUrl;
  public int memberPrice;
  public int storeNum = 0;

  /**
   * A missing key gives 0 for int fields and an empty string for text fields.
   */
  public Brand(JSONObject json)
  {
    brandId = json.optInt("id");
    brandName = json.optString("brandName");
    origPrice = json.optInt("origPrice");
    brandImgUrl = json.optString("brandImgUrl");
    memberPrice = json.optInt("memberPrice");
    storeNum = json.optInt("storeNum");
  }
}

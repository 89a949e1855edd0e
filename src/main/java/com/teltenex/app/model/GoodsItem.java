/*
 * Holds one goods entry parsed from JSON: its id, insert time, name, prices, picture, sales and
 * chosen counts, specification, status, stock-out flag and standard name.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class GoodsItem implements Serializable
{

  public int goodsId;
  public String insertTime;
  public String name = "";
  public int origPrice;
  /**
   * The only constructor reassigns pic from JSON, so this initial link is always replaced, and a
   * missing pic key gives an empty string.
   */
  public String pic = "http://pic9.nipic.com/20100823/4315455_095927022183_2.jpg";
  public int salesNum;
  public int selectNum = 0;
  public int schprice;
  public String specification;
  public int status;
  public int isStockout = 0;
  public String standardName = "";

  /**
   * Every field is assigned here, so selectNum and isStockout fall back to 0 from optInt, not from
   * their initializers.
   */
  public GoodsItem(JSONObject json)
  {
    goodsId = json.optInt("id");
    insertTime = json.optString("insertTime");
    name = json.optString("name");
    origPrice = json.optInt("origPrice");
    pic = json.optString("pic");
    salesNum = json.optInt("salesNum");
    selectNum = json.optInt("selectNum");
    schprice = json.optInt("schprice");
    specification = json.optString("specification");
    status = json.optInt("status");
    isStockout = json.optInt("isStockout");
    standardName = json.optString("standardName");
  }
}

/*
 * Holds one banner entry parsed from JSON: its id, flag, text and click-through code and
 * parameter.
 */
package com.teltenex.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BannerItem implements Serializable
{

  private static List cache = new ArrayList();

  public int bannerId;
  public String flag = "";
  public String text = "";

  public String clickToCode = "";
  public String clickToParam = "";

  public BannerItem()
  {
  }

  /**
   * There is no null check here, so a null json throws NullPointerException; missing string keys
   * give empty strings and a missing id gives 0.
   */
  public BannerItem(JSONObject json)
  {
    bannerId = json.optInt("id");
    flag = json.optString("flag", "");
    text = json.optString("text", "");
    clickToCode = json.optString("click_to_code");
    clickToParam = json.optString("click_to_param");
  }
}

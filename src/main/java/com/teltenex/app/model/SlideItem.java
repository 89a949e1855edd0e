/*
 * Holds one slide entry parsed from JSON: its id, image link, flag, context text, target model and
 * click parameter.
 */
package com.teltenex.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SlideItem implements Serializable
{
  private static List cache = new ArrayList();

  public int slideId;
  public String imgUrl;
  public String flag;
  public String context;
  public String toModel;
  public String clickToParam;

  public SlideItem()
  {
  }

  /**
   * A missing key gives an empty string or 0. Through the no-argument constructor every string
   * field stays null instead.
   */
  public SlideItem(JSONObject json)
  {
    slideId = json.optInt("id");
    imgUrl = json.optString("imgUrl");
    flag = json.optString("flag");
    context = json.optString("context");
    toModel = json.optString("toModel");
    clickToParam = json.optString("click_to_param");
  }
}

/*
 * Holds one article parsed from a JSON object: its id, title, image and detail links, body text,
 * and the values that say where a click leads.
 */
package com.teltenex.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Article implements Serializable
{

  private static List cache = new ArrayList();

  public String id = "";
  public String title = "";
  public String imgUrl = "";
  public String detailUrl = "";
  public String content = "";

  public String toModel;
  public String clickToRequest;
  public String clickToParam;

  public Article()
  {
  }

  public Article(JSONObject json)
  {
    // A null object keeps the defaults, which are empty strings for the first five fields and null
    // for the three routing fields.
    if (json != null)
    {
      id = json.optString("id", "");
      title = json.optString("title", "");
      imgUrl = json.optString("imgUrl", "");

      // With a null fallback, a missing key turns detailUrl into null instead of the empty
      // initializer, so the trim below is guarded; content works the same way.
      detailUrl = json.optString("detailUrl", null);
      toModel = json.optString("toModel");
      clickToRequest = json.optString("click_to_requst");
      clickToParam = json.optString("click_to_param");

      if (detailUrl != null) detailUrl = detailUrl.trim();

      content = json.optString("content", null);
      if (content != null) content = content.trim();
    }
  }
}

/*
 * Holds a search keyword's id and text, read from the id and searchName keys.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class SearchKeyword implements Serializable
{

  public int keywordId;
  public String searchName;

  public SearchKeyword(JSONObject json)
  {
    keywordId = json.optInt("id");
    searchName = json.optString("searchName");
  }
}

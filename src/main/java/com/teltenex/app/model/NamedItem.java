/*
 * Holds an id and name read as strings from JSON, together with a checked flag that JSON never
 * sets.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class NamedItem implements Serializable
{

  public boolean checked = false;

  public String itemId;
  public String itemName;

  public NamedItem(JSONObject json)
  {
    itemId = json.optString("id");
    itemName = json.optString("name");
  }
}

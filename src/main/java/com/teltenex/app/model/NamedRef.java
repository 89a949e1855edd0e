/*
 * Holds an int id and a name parsed from the id and name keys of a JSON object.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class NamedRef implements Serializable
{

  public int itemId;
  public String name = "";

  public NamedRef(JSONObject json)
  {
    itemId = json.optInt("id");
    name = json.optString("name");
  }
}

/*
 * Holds one privilege parsed from JSON: its id, link and name, taken from snake_case keys.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Privilege implements Serializable
{

  public int privilegeId;
  public String privilegeUrl = "";
  public String privilegeName = "";

  public Privilege()
  {
  }

  /**
   * A missing key gives 0 or an empty string. The no-argument constructor keeps the empty
   * initializers.
   */
  public Privilege(JSONObject json)
  {
    privilegeId = json.optInt("id");
    privilegeUrl = json.optString("privilege_url");
    privilegeName = json.optString("privilege_name");
  }
}

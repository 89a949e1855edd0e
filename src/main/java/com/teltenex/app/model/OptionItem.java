/*
 * Holds one option record parsed from JSON: its count plus its option name, time and code, taken
 * from snake_case keys.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class OptionItem implements Serializable
{

  public int num;
  public String optionName;
  public String optionTime;
  public String optionCode;

  public OptionItem(JSONObject json)
  {
    num = json.optInt("num");
    optionName = json.optString("option_name");
    optionTime = json.optString("option_time");
    optionCode = json.optString("option_code");
  }
}

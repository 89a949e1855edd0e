/*
 * Holds a dormitory's id and number, read from the id and dormitory_no keys.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class DormitoryInfo implements Serializable
{

  public int dormitoryId;
  public String dormitoryNo = "";

  public DormitoryInfo(JSONObject json)
  {
    dormitoryId = json.optInt("id");
    dormitoryNo = json.optString("dormitory_no");
  }
}

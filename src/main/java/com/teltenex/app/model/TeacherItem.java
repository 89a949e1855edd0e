/*
 * Holds an id, a name and a count, read from the tId, tName and num keys.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class TeacherItem implements Serializable
{

  public int tId;
  public String tName;
  public int num;

  public TeacherItem(JSONObject json)
  {
    tId = json.optInt("tId");
    tName = json.optString("tName");
    num = json.optInt("num");
  }
}

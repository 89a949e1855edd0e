/*
 * Holds a named group parsed from JSON, with a recharge flag and two nested lists. dormitoryItems
 * is built from DeliveryItem objects and teachItems from TeacherItem objects.
 */
package com.teltenex.app.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DormitoryGroup implements Serializable
{

  public int groupId;
  public int rechargeFlag;
  public String name = "";
  /**
   * These raw lists hold DeliveryItem objects and TeacherItem objects respectively.
   */
  public java.util.List dormitoryItems = new ArrayList();
  public java.util.List teachItems = new ArrayList();

  public DormitoryGroup()
  {

  }

  public DormitoryGroup(JSONObject json)
  {
    groupId = json.optInt("id");
    rechargeFlag = json.optInt("rechargeFlag");
    name = json.optString("name");

    JSONArray array = null;
    JSONObject tmp = null;

    array = json.optJSONArray("dormitoryItems");
    if (array != null && array.length() > 0)
    {
      for (int i = 0; i < array.length(); i++)
      {
        // Every element is handed on, including null from a non-object element, so each list ends
        // up as long as its array.
        tmp = array.optJSONObject(i);
        dormitoryItems.add(new DeliveryItem(tmp));
      }
    }

    array = json.optJSONArray("teachItems");
    if (array != null && array.length() > 0)
    {
      for (int i = 0; i < array.length(); i++)
      {
        tmp = array.optJSONObject(i);
        teachItems.add(new TeacherItem(tmp));
      }
    }
  }
}

/*
 * Holds an id and a send time string, read from the id and sendTime keys.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class SendTimeInfo implements Serializable
{

  public int messageId;
  public String sendTime = "";

  public SendTimeInfo(JSONObject json)
  {
    messageId = json.optInt("id");
    sendTime = json.optString("sendTime");
  }
}

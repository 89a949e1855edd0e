/*
 * Holds a single quantity value read from the quantity key, which is 0 if the key is missing.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Quantity implements Serializable
{

  public int quantity;

  public Quantity(JSONObject json)
  {
    quantity = json.optInt("quantity");
  }
}

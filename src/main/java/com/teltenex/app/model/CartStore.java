/*
 * Holds one store section of a shopping cart parsed from JSON: name, id, image links, display
 * type, money and count totals, and its goods as CartSaleItem objects built from the nested
 * shoppingCartGoodsItems array.
 */
package com.teltenex.app.model;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartStore implements Serializable
{

  public String cooperativeName = "";
  public int cooperativeId;
  public String logoUrl;
  public String typeImgUrl;
  public String sendteamMarkUrl;
  public String showType;
  public int allMoney;
  public int allSelectNum;

  public java.util.List<CartSaleItem> cartGoods = new ArrayList();

  public CartStore()
  {

  }

  public CartStore(JSONObject json)
  {
    cooperativeName = json.optString("cooperative_name");
    cooperativeId = json.optInt("id");
    logoUrl = json.optString("cooperative_logo_url");
    typeImgUrl = json.optString("type_img_url");
    sendteamMarkUrl = json.optString("sendteam_mark_url");
    showType = json.optString("showType");
    allMoney = json.optInt("all_money");
    allSelectNum = json.optInt("all_select_num");

    // optJSONArray yields null when the key is missing or is not an array, and then cartGoods
    // stays empty.
    JSONArray array = json.optJSONArray("shoppingCartGoodsItems");
    JSONObject tmp = null;

    if (array != null && array.length() > 0)
    {
      for (int i = 0; i < array.length(); i++)
      {
        // Elements that are not objects come back null and are skipped, so cartGoods can end up
        // shorter than the array. Each element is logged before the check.
        tmp = array.optJSONObject(i);
        Log.d("ShoppingCartItem", "tmp = " + tmp);
        if (tmp != null)
          cartGoods.add(new CartSaleItem(tmp));
      }
    }
  }
}

/*
 * Holds a product record parsed from a JSON object, where optInt gives 0 and optString gives ""
 * for any missing key. Both constructors set the same defaults. The JSON one then overwrites every
 * scalar field before it reads the detail-picture array, collecting each "url" value in order into
 * detailPictures. spec, rank, tag, remark, ticketNum, stockNum and relatedGoods are not read from
 * JSON and keep their defaults.
 */
package com.teltenex.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Goods implements Serializable {
	public String activityCode;
	public String activityType;
	public Brand spec;
	public String endTime;
	public String imgMarkUrl;
	public String insertTime;
	public int marketPrice;
	public String name;
	public List<String> detailPictures;
	public String pic;
	public int secondType;
	public int id;
	public int origPrice;
	public int personGoodsNum;
	public String remark;
	public int rank;
	public List<Brand> relatedGoods;
	public String saleBrand;
	public String saleStandard;
	public int salesNum;
	public int schPrice;
	public int ticketNum;
	public String specification;
	public String startTime;
	public int status;
	public String tag;
	public int stockoutFlag;
	public int stockNum;
	public int sumSalesQuantity;
	public String serviceMsg;
	public String unit;

	public Goods() {
		name = "";
		pic = "";
		imgMarkUrl = "";
		rank = 0;
		stockoutFlag = 0;
		sumSalesQuantity = 0;
		tag = "";
		detailPictures = new ArrayList();
		relatedGoods = new ArrayList();
	}

	public Goods(JSONObject paramJSONObject) {
		name = "";
		pic = "";
		imgMarkUrl = "";
		rank = 0;
		stockoutFlag = 0;
		sumSalesQuantity = 0;
		tag = "";
		detailPictures = new ArrayList();
		relatedGoods = new ArrayList();
		this.id = paramJSONObject.optInt("id");
		this.insertTime = paramJSONObject.optString("insertTime");
		this.name = paramJSONObject.optString("name");
		this.origPrice = paramJSONObject.optInt("origPrice");
		this.marketPrice = paramJSONObject.optInt("marketPrice");
		this.pic = paramJSONObject.optString("pic");
		this.imgMarkUrl = paramJSONObject.optString("imgMarkUrl");
		this.salesNum = paramJSONObject.optInt("salesNum");
		this.sumSalesQuantity = paramJSONObject.optInt("sumSalesQuantity");
		// Keys are read exactly as spelled here ("schprice", "isStockout", "secondTyp"), so
		// changing a key string changes which server field fills the value.
		this.schPrice = paramJSONObject.optInt("schprice");
		this.specification = paramJSONObject.optString("specification");
		this.status = paramJSONObject.optInt("status");
		this.stockoutFlag = paramJSONObject.optInt("isStockout");
		this.secondType = paramJSONObject.optInt("secondTyp");
		this.startTime = paramJSONObject.optString("startTime");
		this.endTime = paramJSONObject.optString("endTime");
		this.personGoodsNum = paramJSONObject.optInt("personGoodsNum");
		this.activityType = paramJSONObject.optString("activityType");
		this.activityCode = paramJSONObject.optString("activityCode");
		this.saleStandard = paramJSONObject.optString("saleStandard");
		this.saleBrand = paramJSONObject.optString("saleBrand");
		this.unit = paramJSONObject.optString("unit");
		this.serviceMsg = paramJSONObject.optString("serviceMsg");
		// The array is read under "detailPictrues"; a missing or empty array returns here with
		// detailPictures left empty. This parsing must stay last in the constructor, because these
		// early returns would skip any assignment placed after them.
		JSONArray localJSONArray = paramJSONObject.optJSONArray("detailPictrues");
		if ((localJSONArray == null) || (localJSONArray.length() <= 0))
			return;
		for (int i = 0;; i++) {
			if (i >= localJSONArray.length()) {
				return;
			}
			// Non-object entries are skipped, so detailPictures can be shorter than the array;
			// e.g. three entries with one plain string give two URLs. An object without "url" adds
			// "".
			JSONObject localJSONObject = localJSONArray.optJSONObject(i);
			if (localJSONObject == null)
				continue;
			this.detailPictures.add(localJSONObject.optString("url"));
		}
	}
}

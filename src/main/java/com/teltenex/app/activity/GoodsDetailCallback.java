/*
 * Parses the goods detail reply into the activity's shared goods object and selectedSku, then
 * posts GoodsLoadedRunnable so the views are bound on the main thread. A reply with an errorCode
 * stops before any parsing; otherwise only code "0" fills the fields. Entries are appended to
 * goods.detailPictures and goods.relatedGoods with add, so each successful reply extends whatever
 * those lists already hold.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.Brand;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class GoodsDetailCallback extends BaseJsonRequest {

	final HomeGoodsDetailActivity activity;

	GoodsDetailCallback(final HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(final JSONObjectProxy json) {

		// A non-empty errorCode skips parsing. With an errorMsg the posted runnable does nothing;
		// without one a generic failure toast is shown.
		if (!TextUtils.isEmpty(json.optString("errorCode"))) {
			if (!TextUtils.isEmpty(json.optString("errorMsg"))) {
				HomeGoodsDetailActivity.postToMainThread(new EmptyRunnable2(GoodsDetailCallback.this));
			} else {
				activity.showToastOnMain("错误信息获取失败");
			}
		} else {
			final String code = json.optString("code");
			// Codes other than "0" leave goods untouched and post nothing, so the page is never
			// bound.
			if ("0".equals(code)) {

				activity.log("json = " + json.toString());
				// Fields are copied one to one; several keys differ from their field names, such
				// as schprice, isStockout and secondTyp.
				activity.goods.id = json.optInt("id");
				activity.goods.insertTime = json.optString("insertTime");
				activity.goods.name = json.optString("name");
				activity.goods.origPrice = json.optInt("origPrice");
				activity.goods.marketPrice = json.optInt("marketPrice");
				activity.goods.pic = json.optString("pic");
				activity.goods.imgMarkUrl = json.optString("imgMarkUrl");
				activity.goods.salesNum = json.optInt("salesNum");
				activity.goods.schPrice = json.optInt("schprice");
				activity.goods.specification = json.optString("specification");
				activity.goods.status = json.optInt("status");
				activity.goods.stockoutFlag = json.optInt("isStockout");
				activity.goods.secondType = json.optInt("secondTyp");
				activity.goods.startTime = json.optString("startTime");
				activity.goods.endTime = json.optString("endTime");
				activity.goods.unit = json.optString("unit");
				activity.goods.personGoodsNum = json.optInt("personGoodsNum");
				// 秒杀活动类型
				activity.goods.activityType = json.optString("activityType");
				// 秒杀活动编码
				activity.goods.activityCode = json.optString("activityCode");
				// 一级分类
				activity.goods.saleStandard = json.optString("saleStandard");
				// 二级分类
				activity.goods.saleBrand = json.optString("saleBrand");

				// 服务标签
				activity.goods.serviceMsg = json.optString("serviceMsg");
				activity.goods.remark = json.optString("tips");

				// 当前时间
				activity.goods.tag = json.optString("currentTime");
				// stockNum takes brandIdIsSelected and is used below as the brandId of the SKU to
				// preselect.
				activity.goods.stockNum = json.optInt("brandIdIsSelected");

				// Each entry of detailPictrues adds its url string, in array order.
				final JSONArray _detailImages = json.optJSONArray("detailPictrues");
				if (_detailImages != null && _detailImages.length() > 0) {
					for (int i = 0, size = _detailImages.length(); i < size; i++) {
						final JSONObject _tmp = _detailImages.optJSONObject(i);
						if (json != null) {
							activity.goods.detailPictures.add(_tmp.optString("url"));
						}
					}
				}

				final JSONArray _brandItems = json.optJSONArray("brandItems");
				if (_brandItems != null && _brandItems.length() > 0) {
					for (int i = 0, size = _brandItems.length(); i < size; i++) {
						final JSONObject _tmp = _brandItems.optJSONObject(i);
						if (json != null) {
							final Brand brand = new Brand(_tmp);
							// A brand whose brandId equals stockNum becomes both goods.spec and
							// selectedSku. For example, stockNum 12 with brands 10, 12 and 15
							// selects the 12 entry. If several match, the last one wins; if none
							// match, selectedSku keeps its earlier value. Every brand, matched or
							// not, goes into relatedGoods.
							if (brand.brandId == activity.goods.stockNum) {
								activity.goods.spec = brand;
								activity.selectedSku = brand;
							}
							activity.goods.relatedGoods.add(brand);
						}
					}
				}

				// Posted only after every field and list is filled, so bindGoodsData sees a
				// complete goods object.
				HomeGoodsDetailActivity.postToMainThread(new GoodsLoadedRunnable(GoodsDetailCallback.this));
			}
		}
	}
}

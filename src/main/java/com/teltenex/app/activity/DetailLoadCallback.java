/*
 * Parses the goods detail reply into the activity's shared goodsDetail, then posts a
 * DetailLoadedTask to bind it to the views. The reply is checked for errorCode first; it is parsed
 * only when errorCode is empty and code is "0". Detail picture URLs and SKU entries, built as
 * Brand objects, are appended to goodsDetail's lists. The SKU whose brandId matches
 * "brandIdIsSelected" becomes the default in both goodsDetail.spec and activity.selectedSku.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.Brand;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class DetailLoadCallback extends BaseJsonRequest {

    DetailLoadCallback(FoodsMAllCooperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonObject) {
        String errorCode = jsonObject.optString("errorCode");
        String msg = jsonObject.optString("errorMsg");

        // With both errorCode and errorMsg present, only an EmptyTask is posted, which does
        // nothing. A toast appears only when errorMsg is empty.
        if (!TextUtils.isEmpty(errorCode)) {
            if (!TextUtils.isEmpty(msg)) {
                FoodsMAllCooperDetailActivity.postToMainThread(new EmptyTask(this));
            } else {
                activity.showToastOnMain("错误信息获取失败");
            }
        } else {
            // With no errorCode, a code other than "0" leaves goodsDetail untouched and posts
            // nothing, so the screen is never bound.
            String code = jsonObject.optString("code");
            if ("0".equals(code)) {
                activity.log("json = " + jsonObject.toString());

                activity.goodsDetail.id = jsonObject.optInt("id");
                activity.goodsDetail.insertTime = jsonObject
                        .optString("insertTime");
                activity.goodsDetail.name = jsonObject.optString("name");
                activity.goodsDetail.origPrice = jsonObject
                        .optInt("origPrice");
                activity.goodsDetail.marketPrice = jsonObject
                        .optInt("marketPrice");
                activity.goodsDetail.pic = jsonObject.optString("pic");
                activity.goodsDetail.imgMarkUrl = jsonObject
                        .optString("imgMarkUrl");
                activity.goodsDetail.salesNum = jsonObject
                        .optInt("salesNum");
                // Several JSON keys differ from the field names: "schprice", "secondTyp", "tips"
                // into remark, "currentTime" into tag, and "brandIdIsSelected" into stockNum.
                // Renaming a field or key needs this mapping kept in step.
                activity.goodsDetail.schPrice = jsonObject.optInt("schprice");
                activity.goodsDetail.specification = jsonObject
                        .optString("specification");
                activity.goodsDetail.status = jsonObject.optInt("status");
                activity.goodsDetail.stockoutFlag = jsonObject
                        .optInt("isStockout");
                activity.goodsDetail.secondType = jsonObject
                        .optInt("secondTyp");
                activity.goodsDetail.startTime = jsonObject
                        .optString("startTime");
                activity.goodsDetail.endTime = jsonObject
                        .optString("endTime");
                activity.goodsDetail.unit = jsonObject.optString("unit");
                activity.goodsDetail.personGoodsNum = jsonObject
                        .optInt("personGoodsNum");
                activity.goodsDetail.activityType = jsonObject
                        .optString("activityType");
                activity.goodsDetail.activityCode = jsonObject
                        .optString("activityCode");
                activity.goodsDetail.saleStandard = jsonObject
                        .optString("saleStandard");
                activity.goodsDetail.saleBrand = jsonObject
                        .optString("saleBrand");
                activity.goodsDetail.serviceMsg = jsonObject
                        .optString("serviceMsg");
                activity.goodsDetail.remark = jsonObject.optString("tips");
                activity.goodsDetail.tag = jsonObject
                        .optString("currentTime");
                // stockNum holds the brandId of the preselected SKU, which the brandItems loop
                // compares against each Brand.
                activity.goodsDetail.stockNum = jsonObject
                        .optInt("brandIdIsSelected");

                // The array key must match the reply exactly, including its spelling
                // "detailPictrues".
                JSONArray detailPictures = jsonObject
                        .optJSONArray("detailPictrues");

                // Entries that are not JSON objects are skipped. The list is appended to, not
                // cleared, so running this twice on the same goodsDetail repeats the URLs.
                if (detailPictures != null && detailPictures.length() > 0) {
                    for (int i = 0; i < detailPictures.length(); i++) {
                        JSONObject jsonTag = detailPictures.optJSONObject(i);
                        if (jsonTag != null) {
                            String tmp = jsonTag.optString("url");
                            activity.goodsDetail.detailPictures.add(tmp);
                        }
                    }
                }

                JSONArray jsonTagList = jsonObject.optJSONArray("brandItems");

                if (jsonTagList != null && jsonTagList.length() > 0) {
                    for (int i = 0; i < jsonTagList.length(); i++) {
                        JSONObject jsonTag = jsonTagList.optJSONObject(i);
                        if (jsonTag != null) {
                            // Each Brand is built from its JSON object and added to relatedGoods
                            // whether or not it is the preselected one.
                            Brand tag = new Brand(jsonTag);
                            // If several items match, the last wins: with stockNum 12 and brandIds
                            // 10, 12, 12, the third item is chosen. If none match, selectedSku
                            // keeps its earlier value, and the buy and cart listeners later read
                            // its brandId.
                            if (tag.brandId == activity.goodsDetail.stockNum) {
                                //设置默认选中
                                activity.goodsDetail.spec = tag;
                                activity.selectedSku = tag;
                            }
                            activity.goodsDetail.relatedGoods.add(tag);
                        }
                    }
                }

                // The task is posted only after both lists are filled, so DetailLoadedTask sees
                // the complete detail.
                FoodsMAllCooperDetailActivity.postToMainThread(new DetailLoadedTask(this));
            }
        }
    }

    final FoodsMAllCooperDetailActivity activity;
}

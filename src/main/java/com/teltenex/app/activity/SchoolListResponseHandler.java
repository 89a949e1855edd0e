/*
 * Builds HomeActivity.schoolList from the reply's schoolItems, one DormitoryGroup per entry with
 * its id, name and rechargeFlag. Missing fields take the optInt and optString defaults.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.DormitoryGroup;
import com.teltenex.app.net.BaseJsonRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 学校列表 */
class SchoolListResponseHandler extends BaseJsonRequest {

    final HomeActivity activity;

    SchoolListResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonProxy) {


        JSONArray jsonArray = jsonProxy.optJSONArray("schoolItems");
        // A null or empty array keeps the previous schoolList. A non-empty one replaces it with a
        // new list rather than editing the old one.
        if (null != jsonArray && jsonArray.length() > 0) {
            List<DormitoryGroup> goodsList = new ArrayList<DormitoryGroup>();
            this.activity.schoolList = goodsList;
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);
                DormitoryGroup group = new DormitoryGroup();
                group.groupId = jsonObject.optInt("id");
                group.name = jsonObject.optString("name");
                group.rechargeFlag = jsonObject.optInt("rechargeFlag");
                goodsList.add(group);

            }
        }
    }

}

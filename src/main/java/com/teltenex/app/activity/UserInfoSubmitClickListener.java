/*
 * Submits the user info form. After the double-click guard and validateInput, it copies each field
 * into an OrderRequest, stores the built parameters on the activity and sends "updateUserInfo",
 * with UpdateUserInfoCallback handling the reply.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.model.OrderRequest;
import com.teltenex.app.utils.CommonUtil2;

class UserInfoSubmitClickListener implements View.OnClickListener {
	final UserBaseInfoActivity activity;

	UserInfoSubmitClickListener(UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (CommonUtil2.isFastDoubleClick())
			return;
		if (activity.validateInput()) {
			activity.log("submit");
			OrderRequest order = new OrderRequest();
			order.nickname = activity.getTextOf(activity.nicknameView);// 昵称
			// Every field is sent with its flag set to "1", whatever its content.
			order.nicknameFlag = "1";
			order.stuNum = activity.getTextOf(activity.stuNumView);// 学号
			order.stuNumFlag = "1";
			order.name = activity.getTextOf(activity.nameView);// 姓名
			order.nameFlag = "1";
			order.dormRoom = activity.getTextOf(activity.dormRoomView);// 地点
			order.dormRoomFlag = "1";
			order.dormNum = activity.getTextOf(activity.dormNumView);// 宿舍号
			order.dormNumFlag = "1";
			order.webchat = activity.getTextOf(activity.webchatView);// 微信
			order.webchatFlag = "1";
			order.qq = activity.getTextOf(activity.qqView);// Q Q
			order.qqFlag = "1";
			order.source = "mInfo_submit$value$";
			// Gender is 1 when manCheck is selected and 2 otherwise, so a form where manCheck is
			// not selected sends 2.
			if (activity.manCheck.isSelected()) {// 性别
				order.gender = 1;// 男
			} else {
				order.gender = 2;// 女
			}
			// The built parameters are kept on the activity and are also what the request sends.
			activity.requestParams = order.build();
			activity.log(activity.requestParams.toString());
			new UpdateUserInfoCallback(this).request("updateUserInfo",
					activity.requestParams);

		}
	}
}

/*
 * Builds the updateUserInfo body from its public fields. Each item goes in with its flag as a
 * pair, source goes under "location", and gender is added only when nonzero.
 */
package com.teltenex.app.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * updateUserInfo 的请求体：每项资料带一个 Flag，"1" 表示这一项要改；没填的项（null）不写进 JSON。
 */
public class OrderRequest {
	public String name;
	public String nameFlag;
	public String phone;
	public String phoneFlag;
	public String nickname;
	public String nicknameFlag;
	public String stuNum;
	public String stuNumFlag;
	public String dormRoom;
	public String dormRoomFlag;
	public String dormNum;
	public String dormNumFlag;
	public String webchat;
	public String webchatFlag;
	public String qq;
	public String qqFlag;
	public String source;
	// 1:男 2:女，0 表示不改
	public int gender;

	public JSONObject build() {
		JSONObject json = new JSONObject();
		try {
			json.put("name", name).put("nameFlag", nameFlag);
			json.put("phone", phone).put("phoneFlag", phoneFlag);
			json.put("nickname", nickname).put("nicknameFlag", nicknameFlag);
			json.put("stuNum", stuNum).put("stuNumFlag", stuNumFlag);
			json.put("dormRoom", dormRoom).put("dormRoomFlag", dormRoomFlag);
			json.put("dormNum", dormNum).put("dormNumFlag", dormNumFlag);
			json.put("webchat", webchat).put("webchatFlag", webchatFlag);
			json.put("qq", qq).put("qqFlag", qqFlag);
			// The source field is written under the key "location", not "source".
			json.put("location", source);
			// 0 is the int default, so an unset gender is left out: gender 2 is sent, gender 0 is
			// not.
			if (gender != 0) {
				json.put("gender", gender);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}

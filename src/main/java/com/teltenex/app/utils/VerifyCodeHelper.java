/*
 * Submits one request whose function id is funcId to the app's async pool; RequestParamsCallback
 * receives the answer together with type, funcId and bsid and hands the outcome to callback.
 */
package com.teltenex.app.utils;

import android.app.Activity;

import com.android.app.lib.http.HttpRequest;
import com.teltenex.MApp;

/**
 * 登录图片验证码：登录失败时服务器在 sec_comp 里给出 type、funcId、bsid，按 funcId 取验证图片，结果交给 ResultCallback。
 */
public class VerifyCodeHelper {
	public static void requestVerifyImage(Activity activity, String expires, String type, String funcId,
			String bsid, Integer interval, ResultCallback callback) {
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.setFunctionId(funcId);
		// type and bsid ride along in the listener because the request carries only the function
		// id.
		httpRequest.setListener(new RequestParamsCallback(type, funcId, bsid, callback));
		MApp.getInstance2().getHttpGroupaAsynPool().submit(httpRequest);
	}
}

/*
 * Holds a failed request's function id, JSON parameters as a string, host, callBack, md5, and the
 * int flags ifNeedNotifyUser and ifNeedLodingModel. It has no logic of its own. Each field is only
 * written, through its setter.
 */
package com.android.app.lib.utils;

/**
 * A request that failed, kept with what is needed to send it again.
 */
public class UnExcuteFunction {

	private int ifNeedNotifyUser;
	private int ifNeedLodingModel;
	private String callBack;
	private String functionId;
	private String jsonParams;
	private String host;
	private String md5;

	public void setIfNeedNotifyUser(int ifNeedNotifyUser) {
		this.ifNeedNotifyUser = ifNeedNotifyUser;
	}

	public void setIfNeedLodingModel(int ifNeedLodingModel) {
		this.ifNeedLodingModel = ifNeedLodingModel;
	}

	public void setCallBack(String callBack) {
		this.callBack = callBack;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	public void setJsonParams(String jsonParams) {
		this.jsonParams = jsonParams;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}
}

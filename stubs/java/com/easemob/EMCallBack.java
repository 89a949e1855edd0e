/* Stand-in for the chat SDK's callback (com.easemob.EMCallBack): only what the app calls. */
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}

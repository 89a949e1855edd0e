/* Stand-in for the chat SDK's error (com.easemob.exceptions.EaseMobException): a message and the
 * error code the app's callers compare (-1015: the account exists). */
package com.easemob.exceptions;

public class EaseMobException extends Exception {
	private final int errorCode;

	public EaseMobException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}

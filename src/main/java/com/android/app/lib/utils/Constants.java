package com.android.app.lib.utils;

/**
 * Login states and keys shared by the library and the app.
 */
public class Constants {

	/** LoginManager.isLogin tests the state against 1. */
	public static final int LOG_IN = 1;
	/**
	 * Any state but LOG_IN counts as logged off.
	 */
	public static final int LOG_OFF = 0;

	/** Set when a login succeeds. */
	public static boolean hasLogIn = false;

	/** The pay password field that HttpRequest strips from a body before it is logged. */
	public static final String payPwdKey = "payPassword";

	/**
	 * Called on logout; the library keeps no order info of its own, so there is nothing to drop.
	 */
	public static void clearOrderInfo() {
	}
}

/*
 * Constant layout resource identifiers for the loading and error layouts.
 */
package com.android.res;

public final class ResLayoutIds {
	public static final int loadingLayout = 0x7f0300a9;
	public static final int errorLayout = 0x7f0300ab;
}

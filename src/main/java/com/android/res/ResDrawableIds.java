/*
 * Constant drawable resource identifiers for the error and empty icons.
 */
package com.android.res;

public final class ResDrawableIds {
    public static final int errorIcon = 0x7f0203b7;
    public static final int emptyIcon = 0x7f02041e;
}

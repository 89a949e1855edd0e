/*
 * Constant resource identifier used for the progress view.
 */
package com.android.res;

public final class ResIdProgress {
    public static final int progressId = 0x7f070001;
}

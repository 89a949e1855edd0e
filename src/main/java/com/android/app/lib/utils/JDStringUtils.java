package com.android.app.lib.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Texts for an input's error popup.
 */
public class JDStringUtils {

	/** The string in dark text, readable on the light error popup. */
	public static Spanned getErrorSpanned(Context context, int resId) {
		SpannableString text = new SpannableString(context.getString(resId));
		// Covers the whole text; EXCLUSIVE_EXCLUSIVE keeps the colour off text inserted at either
		// end.
		text.setSpan(new ForegroundColorSpan(Color.BLACK), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}
}

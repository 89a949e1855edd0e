package com.teltenex.app.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Limits input to digits and a dot, at most two decimals, and a total value not above 9999.
 */
public class DecimalInputFilter implements InputFilter {
	Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

	@Override
	public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
		String sourceText = source.toString();
		String destText = dest.toString();
		// Deletions arrive as an empty source, and they are returned unchanged as an empty string.
		if(TextUtils.isEmpty(sourceText)){
			return "";
		}
		Matcher matcher = numberPattern.matcher(source);
		if(destText.contains(".")){
			if (!matcher.matches()) {
				return "";
			}
			if(".".equals(sourceText)){
				return "";
			}
			// With "12.34", index is 2 and len is 3, so a third decimal typed after the dot is
			// rejected.
			int index = destText.indexOf(".");
			int len = destText.length()-index;
			if(len > 2 && index < dstart){
				return "";
			}
		}else{
			if (!matcher.matches()) {
				return "";
			}
			// A leading dot on an empty field is refused, so the text never starts with ".".
			if((".".equals(sourceText) && TextUtils.isEmpty(destText))){
				return "";
			}
		}
		CharSequence back;
		// Tests the text as it would read after the edit, e.g. "999" plus "9" gives 9999 and is
		// allowed, but one more digit is not. Text that is no number, such as "1.2.3", is refused.
		String resultText = destText.substring(0, dstart) + sourceText + destText.substring(dend);
		double value;
		try {
			value = Double.parseDouble(resultText);
		} catch (NumberFormatException e) {
			return dest.subSequence(dstart, dend);
		}
		if(value > 9999){
			back = dest.subSequence(dstart, dend);
		}else{
			back = sourceText;
		}
		return back;
	}
}

package com.android.app.lib.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The stack trace of a throwable as text ("" for none).
 */
public class ExceptionUtils {

	public static String getExceptionStackTrace(Throwable e) {
		if (e == null) {
			return "";
		}
		StringWriter writer = new StringWriter();
		// Prints the trace, its causes included, into the string.
		e.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}

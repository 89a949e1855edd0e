/*
 * Joins the entries as key=value pairs separated by '&', encoding each key and value with
 * URLEncoder in the charset given at construction, in HashMap iteration order.
 */
package com.android.app.lib.utils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * URL parameters; toString gives them as a query string encoded in the map's charset.
 */
public class URLParamMap extends HashMap<String, String> {

	private final String charset;

	public URLParamMap(String charset) {
		this.charset = charset;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : entrySet()) {
			// '&' goes before every pair except the first, so an empty map gives "".
			if (sb.length() > 0) {
				sb.append('&');
			}
			try {
				// A null value is written as empty, e.g. key k mapped to null gives "k=".
				sb.append(URLEncoder.encode(entry.getKey(), charset)).append('=')
						.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), charset));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
}

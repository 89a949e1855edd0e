/*
 * Hashes the text with MessageDigest and writes each digest byte as two hex digits, giving 32
 * characters, or null if hashing throws.
 */
package com.android.app.lib.utils;

import java.security.MessageDigest;

/**
 * Lower-case hex md5 of a text's UTF-8 bytes.
 */
public class Md5Encrypt {

	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking turns a negative byte into 0..255, e.g. -1 becomes ff.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}

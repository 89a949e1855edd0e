package com.android.app.lib.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads whole streams, telling a listener how far it has come.
 */
public class IOUtil {

	/** Told the bytes read so far and the total (-1 when unknown). */
	public interface ProgressListener {
		void notify(int progress, int total);
	}

	public static byte[] readAsBytes(InputStream in, ProgressListener listener) throws IOException {
		int total = in.available() > 0 ? in.available() : -1;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
			if (listener != null) {
				listener.notify(out.size(), total);
			}
		}
		return out.toByteArray();
	}

	public static String readAsString(InputStream in, String charset) throws IOException {
		return new String(readAsBytes(in, null), charset);
	}
}

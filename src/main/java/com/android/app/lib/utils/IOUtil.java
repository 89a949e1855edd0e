package com.android.app.lib.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads whole streams, telling a listener how far it has come.
 */
public class IOUtil {

	/** Told the bytes of each read and the bytes read so far. */
	public interface ProgressListener {
		void notify(int progress, int total);
	}

	public static byte[] readAsBytes(InputStream in, ProgressListener listener) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(in, out, listener);
		return out.toByteArray();
	}

	/** Writes each read to out as it arrives, then tells the listener. */
	public static void copy(InputStream in, OutputStream out, ProgressListener listener) throws IOException {
		byte[] buffer = new byte[4096];
		int total = 0;
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
			total += n;
			if (listener != null) {
				// progress is this read's count and total the running sum: reads of 4096 and 100
				// give (4096, 4096), then (100, 4196).
				listener.notify(n, total);
			}
		}
	}

	public static String readAsString(InputStream in, String charset) throws IOException {
		// The whole stream is read before decoding, so no multi-byte character is split across
		// reads.
		return new String(readAsBytes(in, null), charset);
	}
}

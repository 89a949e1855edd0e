/*
 * Reads config.properties from the app's assets once, on first use and under the class lock, and
 * keeps it for the rest of the process. setProperty changes only that in-memory copy.
 */
package com.android.app.lib.configuration;

import android.util.Log;

import com.android.app.lib.MLibApp;

import java.io.InputStream;
import java.util.Properties;

/**
 * 配置: the settings in assets/config.properties (host, requestMethod), read once; setProperty
 * changes a value for this run.
 */
public class Configuration {

	private static Properties properties;

	private static synchronized Properties getProperties() {
		if (properties == null) {
			properties = new Properties();
			InputStream in = null;
			try {
				in = MLibApp.getInstance().getAssets().open("config.properties");
				properties.load(in);
			} catch (Exception e) {
				// A missing or unreadable file is only logged. properties stays an empty, non-null
				// object, so the file is not read again, and each lookup returns its default until
				// setProperty adds the key.
				Log.d("Configuration", "config.properties -->> " + e);
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (Exception e) {
					}
				}
			}
		}
		return properties;
	}

	public static String getProperty(String key, String defaultValue) {
		return getProperties().getProperty(key, defaultValue);
	}

	public static void setProperty(String key, String value) {
		getProperties().setProperty(key, value);
	}
}

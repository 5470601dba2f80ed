/*
 * Loads xg_config.properties from the classpath on the first getValue call and answers every later
 * lookup from that one cached Properties.
 */
package com.syverio.client.api.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the channel settings that ship with the app in xg_config.properties.
 */
public class XGInfo {
	private static Properties values;

	public static synchronized String getValue(String key) {
		if (values == null) {
			values = new Properties();
			try (InputStream in = XGInfo.class.getResourceAsStream("/xg_config.properties")) {
				values.load(in);
			} catch (IOException e) {
				// Not retried: values is already set, so later lookups use whatever was read.
				XGLog.e("can't read xg_config.properties", e);
			}
		}
		return values.getProperty(key);
	}
}

package com.xiaomi.gamecenter.sdk;

/**
 * Device fields for the data header, filled by the SDK's device probe: d IMEI SHA-1, f IMEI MD5,
 * i IMEI SHA-256, g user agent, j network, m OAID.
 */
public class a {
	public static String d;
	public static String f;
	public static String g = System.getProperty("http.agent");
	public static String i;
	public static String j;
	public static String m;
}

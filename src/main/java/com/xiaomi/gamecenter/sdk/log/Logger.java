package com.xiaomi.gamecenter.sdk.log;

import android.util.Log;

public class Logger {
	/** Tag prefix of the SDK's logs */
	public static final String a = "MiGameSDK";

	public static void c(String tag, String msg) {
		Log.d(tag, msg);
	}
}

package com.xiaomi.gamecenter.sdk.log;

import android.util.Log;

public class DebugUtils {
	/** Whether debug logging is on for the SDK's tag ("setprop log.tag.MiGameSDK DEBUG"). */
	public static boolean a() {
		return Log.isLoggable(Logger.a, Log.DEBUG);
	}
}

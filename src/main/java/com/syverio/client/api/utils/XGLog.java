/*
 * Thin wrappers over android.util.Log that file every message under the XGSDK tag, which the tests
 * search.
 */
package com.syverio.client.api.utils;

import android.util.Log;

public class XGLog {
	public static final String TAG = "XGSDK";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg, Throwable e) {
		Log.e(TAG, msg, e);
	}
}

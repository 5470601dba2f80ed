package com.xiaomi.gamecenter.gamesdk.datasdk.datasdk;

import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.EventBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.HBean;

import java.util.UUID;

/**
 * Replacement for Xiaomi's data SDK and its upload server: it keeps the header and the trace id, and
 * each report refreshes the header and writes one record (trace id, header, event) to the Android log
 * under the tag DataSDK in place of an upload.
 */
public class DataSDK {
	public static final String TAG = "DataSDK";

	private static Runnable headerRefresher;
	private static HBean header;
	private static String traceId = UUID.randomUUID().toString();

	/** The records are written either way. */
	public static void setLogEnabled(boolean enabled) {
	}

	public static void initHeader(Runnable refresher) {
		headerRefresher = refresher;
	}

	public static void initDataSDK(Context context, HBean hBean) {
		header = hBean;
	}

	public static HBean getHeader() {
		return header;
	}

	public static void updataTraceId() {
		traceId = UUID.randomUUID().toString();
	}

	public static void report(EventBean event) {
		headerRefresher.run();
		Log.i(TAG, "traceId=" + traceId + " header=" + header + " event=" + event);
	}
}

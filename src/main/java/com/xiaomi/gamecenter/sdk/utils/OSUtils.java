package com.xiaomi.gamecenter.sdk.utils;

import android.os.SystemProperties;

public class OSUtils {
	private static final String MIUI_CODE = "ro.miui.ui.version.code";

	public enum ROM {
		MIUI, Other;

		/** -1 when unknown */
		public int getBaseVersion() {
			return this == MIUI ? Integer.parseInt(SystemProperties.get(MIUI_CODE)) : -1;
		}

		/** null when unknown */
		public String getVersion() {
			String name = this == MIUI ? SystemProperties.get("ro.miui.ui.version.name") : "";
			return name.isEmpty() ? null : name;
		}
	}

	/**
	 * The ROM of this device, read from the MIUI version properties.
	 */
	public static ROM a() {
		return SystemProperties.get(MIUI_CODE).isEmpty() ? ROM.Other : ROM.MIUI;
	}
}

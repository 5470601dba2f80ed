package com.xiaomi.gamecenter.sdk.utils;

import android.os.SystemProperties;

public class OSUtils {
	public enum ROM {
		MIUI, Other;

		private int baseVersion = -1;
		private String version;

		/** -1 when unknown */
		public int getBaseVersion() {
			return baseVersion;
		}

		/** null when unknown */
		public String getVersion() {
			return version;
		}
	}

	/**
	 * The ROM of this device, read from the MIUI version properties.
	 */
	public static ROM a() {
		String code = SystemProperties.get("ro.miui.ui.version.code");
		if (code.isEmpty()) {
			return ROM.Other;
		}
		ROM rom = ROM.MIUI;
		rom.baseVersion = Integer.parseInt(code);
		String name = SystemProperties.get("ro.miui.ui.version.name");
		rom.version = name.isEmpty() ? null : name;
		return rom;
	}
}

package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.ItemBean;

import java.util.List;

/**
 * Reports one behaviour event of the c family; its slots are those of r.
 */
class s extends r {
	s(String eventId, String sourcePageId, String customEid, String appPackage, String addition,
			String netTime, String onLineTime, List<ItemBean> items) {
		super(eventId, sourcePageId, customEid, appPackage, addition, netTime, onLineTime, items);
	}
}

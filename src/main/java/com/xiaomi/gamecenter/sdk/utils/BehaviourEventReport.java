/*
 * Copies its arguments into one EventBean when constructed and passes that bean to DataSDK.report
 * when run, so the report can run on another thread later.
 */
package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.EventBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.ItemBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;

import java.util.List;

/**
 * Reports one behaviour event of the b or c family, with its source page.
 */
class BehaviourEventReport implements Runnable {
	private final EventBean event = new EventBean();

	BehaviourEventReport(String eventId, String sourcePageId, String customEid, String appPackage,
			String addition, String netTime, String onLineTime, List<ItemBean> items) {
		event.setEventId(eventId);
		event.setSourcePageId(sourcePageId);
		event.setCustomEid(customEid);
		event.setAppPackage(appPackage);
		event.setAddition(addition);
		event.setNetTime(netTime);
		event.setOnLineTime(onLineTime);
		event.setItems(items);
	}

	@Override
	public void run() {
		// Runs on whatever thread calls run; running twice reports the same bean twice.
		DataSDK.report(event);
	}
}

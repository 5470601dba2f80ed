/*
 * Copies target page id and name, source page, custom id, times and items into one EventBean at
 * construction and sends it to DataSDK when run.
 */
package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.EventBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.ItemBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;

import java.util.List;

/**
 * Reports one event of the a family, with its target page.
 */
class PageEventReport implements Runnable {
	private final EventBean event = new EventBean();

	PageEventReport(String eventId, String targetPageId, String targetPageName, String sourcePageId,
			String customEid, String netTime, String onLineTime, List<ItemBean> items) {
		event.setEventId(eventId);
		// Id and name are separate slots: ReportDataTest expects a one-page call to leave
		// targetPageId null and put the page in targetPageName.
		event.setTargetPageId(targetPageId);
		event.setTargetPageName(targetPageName);
		event.setSourcePageId(sourcePageId);
		event.setCustomEid(customEid);
		event.setNetTime(netTime);
		event.setOnLineTime(onLineTime);
		event.setItems(items);
	}

	@Override
	public void run() {
		DataSDK.report(event);
	}
}

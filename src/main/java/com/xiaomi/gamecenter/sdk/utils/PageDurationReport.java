/*
 * Fills an EventBean with duration, event id and target page at construction and reports it when
 * run; the tests see duration=1500 come through unchanged.
 */
package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.EventBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;

/**
 * Reports how long the player stayed on a page.
 */
class PageDurationReport implements Runnable {
	private final EventBean event = new EventBean();

	PageDurationReport(long duration, String eventId, String targetPageId) {
		event.setDuration(duration);
		event.setEventId(eventId);
		event.setTargetPageId(targetPageId);
	}

	@Override
	public void run() {
		DataSDK.report(event);
	}
}

package com.xiaomi.gamecenter.gamesdk.datasdk.bean;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Replacement for the data SDK's event: the fields set, by name. */
public class EventBean {
	private final Map<String, Object> fields = new TreeMap<>();

	public void setEventId(String eventId) {
		fields.put("eventId", eventId);
	}

	public void setTargetPageId(String targetPageId) {
		fields.put("targetPageId", targetPageId);
	}

	public void setTargetPageName(String targetPageName) {
		fields.put("targetPageName", targetPageName);
	}

	public void setSourcePageId(String sourcePageId) {
		fields.put("sourcePageId", sourcePageId);
	}

	public void setCustomEid(String customEid) {
		fields.put("customEid", customEid);
	}

	public void setAppPackage(String appPackage) {
		fields.put("appPackage", appPackage);
	}

	public void setAddition(String addition) {
		fields.put("addition", addition);
	}

	public void setNetTime(String netTime) {
		fields.put("netTime", netTime);
	}

	public void setOnLineTime(String onLineTime) {
		fields.put("onLineTime", onLineTime);
	}

	public void setDuration(long duration) {
		fields.put("duration", duration);
	}

	public void setItems(List<ItemBean> items) {
		fields.put("items", items);
	}

	@Override
	public String toString() {
		return fields.toString();
	}
}

package com.xiaomi.gamecenter.gamesdk.datasdk.bean;

/** Replacement for the data SDK's item record; ReportData only passes lists of it on. */
public class ItemBean {
}

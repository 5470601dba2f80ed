package com.xiaomi.gamecenter.gamesdk.datasdk.bean;

/** Replacement for the data SDK's page record; ReportData only holds it. */
public class PageBean {
}

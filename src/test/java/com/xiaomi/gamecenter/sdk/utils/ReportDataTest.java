/*
 * Checks ReportData through what reaches DataSDK: the header after init, the fields of each report
 * kind, header changes at the next report, and the hot-fix redirect. Reports are written on a
 * separate thread, so record polls the DataSDK log tag for the line of one event id, and every
 * test starts from the same init and with no redirect.
 */
package com.xiaomi.gamecenter.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportDataTest {
	@Before
	public void init() {
		ReportData.a(2);
		ReportData.a(RuntimeEnvironment.getApplication(), "app1", "sdk2", "svc3", "app4");
		ReportData.a();
	}

	@After
	public void dropRedirect() {
		// The redirect is static; leaving it set would keep diverting the supported call in later
		// tests.
		ReportData.changeQuickRedirect = null;
	}

	/** Waits for the one record of this event on the report thread. */
	private static String record(String eventId) throws InterruptedException {
		// Up to 200 tries 25 ms apart, about five seconds, then null.
		for (int n = 0; n < 200; n++) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(DataSDK.TAG)) {
				// The trailing comma keeps e1 from matching a record for e10.
				if (item.msg.contains("eventId=" + eventId + ",")) {
					return item.msg;
				}
			}
			Thread.sleep(25);
		}
		return null;
	}

	private static String traceId(String record) {
		return record.substring(0, record.indexOf(' '));
	}

	@Test
	public void initFillsHeader() {
		String header = DataSDK.getHeader().toString();
		for (String field : new String[] { "devAppId=app1", "sdkJarVersion=sdk2", "sdkServiceVersion=svc3",
				"clientVersion=app4", "lang=en", "region=US", "os=Other", "sdkType=2" }) {
			assertTrue(field, header.contains(field + ","));
		}
		ShadowSystemProperties.override("ro.miui.ui.version.code", "12");
		ShadowSystemProperties.override("ro.miui.ui.version.name", "V125");
		ReportData.a(RuntimeEnvironment.getApplication(), "app1", "sdk2", "svc3", "app4");
		// With code 12 and name V125 set, os becomes MIUI|12|V125: ROM, base version, version
		// name.
		assertTrue(DataSDK.getHeader().toString().contains("os=MIUI|12|V125,"));
	}

	@Test
	public void reportsKeepTheirSlots() throws Exception {
		ReportData.a("e1", "pageX");
		ReportData.c("e2", "src", "cid", "add");
		ReportData.a("e4", "page", 1500L);
		String e1 = record("e1");
		// The single page argument lands in targetPageName, not targetPageId.
		assertTrue(e1, e1.contains("targetPageId=null, targetPageName=pageX}"));
		assertTrue(e1, e1.contains("devAppId=app1,"));
		String e2 = record("e2");
		assertTrue(e2, e2.contains("addition=add,") && e2.contains("customEid=cid,") && e2.contains("onLineTime=null,") && e2.contains("sourcePageId=src}"));
		assertTrue(record("e4").contains("duration=1500, eventId=e4, targetPageId=page}"));
	}

	@Test
	public void resetAndIdsReachHeaderAtNextRefresh() throws Exception {
		ReportData.b("e5");
		String before = traceId(record("e5"));
		ReportData.a(7);
		ReportData.a(42L);
		ReportData.b("e6");
		String after = record("e6");
		// e6's record has a new trace id and already carries the sdkType=7 and fuid=42 set after
		// e5.
		assertNotEquals(before, traceId(after));
		assertTrue(after, after.contains("sdkType=7,") && after.contains("fuid=42,"));
	}

	@Test
	public void redirectTakesOverOnlyTheNumbersItSupports() throws Exception {
		List<Object> dispatched = new ArrayList<>();
		ReportData.changeQuickRedirect = redirect(1727, dispatched);
		ReportData.a("e3");
		// The redirect takes the call: it gets number 1727 and the argument, and no e3 record is
		// written.
		assertEquals(List.of(1727, "e3"), dispatched);
		ReportData.changeQuickRedirect = redirect(1, dispatched);
		// A redirect for number 1 does not support this call, so e9 is reported as usual.
		ReportData.a("e9");
		assertNotNull(record("e9"));
		assertTrue(ShadowLog.getLogsForTag(DataSDK.TAG).stream().noneMatch(item -> item.msg.contains("eventId=e3,")));
	}

	private static ChangeQuickRedirect redirect(int number, List<Object> dispatched) {
		return new ChangeQuickRedirect() {
			@Override
			public boolean isSupport(int methodNumber, Object[] args) {
				return methodNumber == number;
			}

			@Override
			public Object accessDispatch(int methodNumber, Object[] args) {
				dispatched.add(methodNumber);
				dispatched.addAll(List.of(args));
				return null;
			}
		};
	}
}

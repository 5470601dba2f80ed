/*
 * Starts a local order server at the configured base, builds MainActivity under Robolectric, then
 * logs in, pays 150 fen and presses back, checking the screen after each step.
 */
package com.evteria.seasun.shuangxiang.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.core.service.OrderService;
import com.syverio.client.impl.Await;
import com.syverio.server.OrderServer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: prints what the screen shows after each step. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	private String screen() {
		String shown = activity.getTitle() + " | " + activity.status.getText();
		System.out.println("screen: " + shown);
		return shown;
	}

	@Test
	public void startsThenLogsInPaysAndExits() throws Exception {
		OrderServer server = new OrderServer(XGInfo.getValue(OrderService.PARAM_ORDER_SERVER));
		try {
			activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			assertTrue(screen().startsWith("mi | init success 200"));

			activity.login.performClick();
			assertTrue(screen().startsWith("mi | login success 200 {"));

			// Pay code 0 makes the Xiaomi side report success; the finally block puts back -1.
			MiCommplatform.getInstance().payCode = 0;
			activity.amount.setText("150");
			activity.pay.performClick();
			// Order creation answers through the main looper from another thread, so the test
			// idles it until a pay line shows.
			Await.until(() -> activity.status.getText().toString().startsWith("pay"));
			// The server holds only this one order, so its key is the XG trade number.
			String tradeNo = server.orders.keySet().iterator().next();
			assertTrue(screen().matches("mi \\| pay success 200 Succes\\. game \\S+ xg " + tradeNo + " channel 0 .*"));

			// Finishing only happens once the channel's exit answers through doExit or
			// onNoChannelExiter.
			activity.onBackPressed();
			assertTrue(activity.isFinishing());
		} finally {
			MiCommplatform.getInstance().payCode = -1;
			server.stop();
		}
	}
}

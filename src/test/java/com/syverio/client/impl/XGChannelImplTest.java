/*
 * Drives XGChannelImpl against the Xiaomi platform singleton, whose loginCode, payCode and
 * exitCode fields choose the Xiaomi answer. The test class is itself the user, pay and exit
 * callback and appends one short line per callback to heard, which each test then checks.
 */
package com.syverio.client.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syverio.client.api.callback.ExitCallBack;
import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.UserCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.core.service.OrderService;
import com.syverio.server.OrderServer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XGChannelImplTest implements UserCallBack, PayCallBack, ExitCallBack {
	private final List<String> heard = new ArrayList<>();
	private final XGChannelImpl channel = new XGChannelImpl();
	/**
	 * One singleton shared across tests, which is why resetXiaomi restores its codes after each.
	 */
	private final MiCommplatform mi = MiCommplatform.getInstance();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	{
		channel.setUserCallBack(this);
	}

	@After
	public void resetXiaomi() {
		mi.loginCode = 0;
		mi.payCode = -1;
		mi.exitCode = 10001;
	}

	private static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}

	@Test
	public void onCreateReportsInitThenAgrees() {
		channel.onCreate(activity);
		// onCreate yields exactly one init callback with code 200 and also logs user agreed under
		// the MiCommplatform tag.
		assertEquals(List.of("init 200 Succes."), heard);
		assertTrue(logged("MiCommplatform", "user agreed"));
	}

	@Test
	public void loginReportsEachXiaomiResult() {
		for (int code : new int[] { 0, -12, -18006, -102 }) {
			mi.loginCode = code;
			channel.login(activity, null);
		}
		// Four Xiaomi codes give three callbacks: only one of -12 and -18006 is heard, as a cancel
		// with code 1200, and -102 becomes a fail with code 1100 carrying -102 as channel code.
		assertEquals(3, heard.size());
		assertTrue(heard.get(0).matches("login 200 \\{\"sessionId\":\"[-0-9a-f]{36}\",\"uid\":1,\"nickname\":\"local\"}"));
		assertEquals(List.of("login cancel 1200", "login fail 1100 -102"), heard.subList(1, 3));
	}

	private void pay(int fen, int xiaomiCode) throws InterruptedException {
		PayInfo payInfo = new PayInfo();
		// Named after the callback count, so the heard lines read G0 to G3.
		payInfo.setGameTradeNo("G" + heard.size());
		payInfo.setPayAmount(fen);
		mi.payCode = xiaomiCode;
		int before = heard.size();
		MiBuyInfo buyInfo = mi.lastBuyInfo;
		channel.pay(activity, payInfo, this);
		// An amount of 0 is refused at once with a toast and no order, so there is nothing to wait
		// for.
		if (fen > 0) {
			// Waits for a callback or, for Xiaomi codes that produce none, for a new buy info;
			// Await gives up after about five seconds without failing.
			Await.until(() -> heard.size() > before || mi.lastBuyInfo != buyInfo);
		}
	}

	@Test
	public void payCreatesOrderThenReportsXiaomiResult() throws Exception {
		OrderServer server = new OrderServer(XGInfo.getValue(OrderService.PARAM_ORDER_SERVER));
		try {
			pay(0, 0);
			assertEquals("金额必须大于1元", ShadowToast.getTextOfLatestToast());
			assertTrue(heard.isEmpty() && server.orders.isEmpty());

			pay(150, -18006);
			assertTrue(heard.isEmpty());
			MiBuyInfo buyInfo = mi.lastBuyInfo;
			assertEquals(List.of(buyInfo.cpOrderId), new ArrayList<>(server.orders.keySet()));
			assertEquals(buyInfo.cpOrderId, buyInfo.cpUserInfo);
			// 150 fen reaches Xiaomi as amount 2, so the fen are not simply truncated to whole
			// units.
			assertEquals(2, buyInfo.amount);

			pay(100, 0);
			assertEquals("success 200 G0 " + mi.lastBuyInfo.cpOrderId + " 0", heard.get(0));
			pay(100, -18004);
			String cancelled = mi.lastBuyInfo.cpOrderId;
			// Xiaomi code -18004 becomes a cancel with code 2100 and also cancels the order on the
			// server.
			assertEquals("cancel 2100 G1 " + cancelled + " -18004", heard.get(1));
			// The cancel request runs on its own thread with no callback, so the test polls the
			// server map.
			Await.until(() -> "cancelled".equals(server.orders.get(cancelled)));
			assertEquals("cancelled", server.orders.get(cancelled));
			pay(100, -5);
			assertEquals("fail 2000 G2 " + mi.lastBuyInfo.cpOrderId + " -5", heard.get(2));
		} finally {
			server.stop();
		}
		// With the server stopped, order creation fails and the result is a fail with code 2000
		// and a null XG number.
		pay(100, 0);
		assertTrue(heard.get(3), heard.get(3).startsWith("fail 2000 G3 null "));
	}

	@Test
	public void exitRunsXiaomiExitAndOnlyConfirmedExits() {
		mi.exitCode = 0;
		channel.exit(activity, this, null);
		assertTrue(heard.isEmpty());
		mi.exitCode = 10001;
		channel.exit(activity, this, null);
		assertEquals(List.of("doExit"), heard);
	}

	@Test
	public void roleHooksLogAndChannelIsMi() {
		channel.onCreateRole(new RoleInfo());
		channel.onEnterGame(new RoleInfo());
		channel.onRoleLevelup(new RoleInfo());
		channel.onDestroy(activity);
		for (String hook : new String[] { "onCreateRole", "onEnterGame", "onRoleLevelup" }) {
			assertTrue(hook, logged("XGSDK", "XGChannelImpl--->" + hook));
		}
		assertTrue(logged("XGSDK", "XGChannel--->onDestroy"));
		assertEquals("mi", channel.getChannelId());
	}

	@Override
	public void onInitSuccess(int code, String msg, String extra) {
		heard.add("init " + code + " " + msg);
	}

	@Override
	public void onLoginSuccess(int code, String authInfo) {
		heard.add("login " + code + " " + authInfo);
	}

	@Override
	public void onLoginFail(int code, String msg, String channelCode) {
		heard.add("login fail " + code + " " + channelCode);
	}

	@Override
	public void onLoginCancel(int code, String msg) {
		heard.add("login cancel " + code);
	}

	private void heardPay(String what, PayResult result) {
		// Records what, code, game number, XG number and channel code; the message is left out.
		heard.add(what + " " + result.getCode() + " " + result.getGameTradeNo() + " " + result.getXgTradeNo() + " " + result.getChannelCode());
	}

	@Override
	public void onPaySuccess(PayInfo payInfo, PayResult payResult) {
		heardPay("success", payResult);
	}

	@Override
	public void onPayFail(PayInfo payInfo, PayResult payResult) {
		heardPay("fail", payResult);
	}

	@Override
	public void onPayCancel(PayInfo payInfo, PayResult payResult) {
		heardPay("cancel", payResult);
	}

	@Override
	public void doExit() {
		heard.add("doExit");
	}

	@Override
	public void onNoChannelExiter() {
		heard.add("noChannelExiter");
	}
}

/*
 * createOrder posts app id, game trade number and amount to the create path and treats the first
 * answer line as the XG trade number, passing it to the OrderCallBack; any IOException, a non-200
 * answer included, becomes onPayFail instead. cancelOrder posts a trade number to the cancel path
 * and only logs failure. Both reach the server through post, which appends the path straight onto
 * the OrderServer setting.
 */
package com.syverio.client.core.service;

import android.app.Activity;

import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.api.utils.XGLog;
import com.syverio.client.core.entity.CreateOrderResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Creates and cancels XG orders on the order server named by the OrderServer setting. The requests
 * run off the main thread; the results of createOrder come back on the activity's thread.
 */
public class OrderService {
	public static final String PARAM_ORDER_SERVER = "OrderServer";

	public static void createOrder(final Activity activity, final String appId, final PayInfo payinfo,
			final OrderCallBack orderCallBack, final PayCallBack payCallBack) {
		new Thread(() -> {
			try {
				// For game trade number G1 and 150 fen the form is
				// appId=…&gameTradeNo=G1&amount=150; a null trade number is sent empty.
				CreateOrderResponse response = new CreateOrderResponse(post("create", "appId=" + encode(appId)
						+ "&gameTradeNo=" + encode(payinfo.getGameTradeNo()) + "&amount=" + payinfo.getPayAmount()));
				activity.runOnUiThread(() -> orderCallBack.onOrderCreated(payinfo, response));
			} catch (IOException e) {
				XGLog.e("create order failed", e);
				// Code 2000 with a null XG trade number, an empty channel code and the exception
				// text as channel message.
				PayResult payResult = new PayResult(2000, "create order failed", payinfo.getGameTradeNo(), null, "", e.getMessage());
				activity.runOnUiThread(() -> payCallBack.onPayFail(payinfo, payResult));
			}
		}).start();
	}

	public static void cancelOrder(final CreateOrderResponse response) {
		new Thread(() -> {
			try {
				post("cancel", "tradeNo=" + encode(response.getTradeNo()));
			} catch (IOException e) {
				XGLog.e("cancel order failed", e);
			}
		}).start();
	}

	/**
	 * Posts a form to the order server and returns the first line of its answer.
	 */
	private static String post(String path, String form) throws IOException {
		// A missing setting gives the URL nullcreate, which fails as MalformedURLException and so
		// takes the IOException path.
		HttpURLConnection connection = (HttpURLConnection) new URL(XGInfo.getValue(PARAM_ORDER_SERVER) + path).openConnection();
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(form.getBytes("UTF-8"));
		}
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("order server answered " + connection.getResponseCode());
		}
		try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
			// Only the first line is the answer; an empty body yields null.
			return in.readLine();
		}
	}

	private static String encode(String value) throws IOException {
		return value == null ? "" : URLEncoder.encode(value, "UTF-8");
	}
}

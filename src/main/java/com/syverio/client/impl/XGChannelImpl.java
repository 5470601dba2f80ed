/*
 * Bridges the XG channel interface to the Xiaomi game center SDK. Login, exit and payment calls go
 * to MiCommplatform, and the numeric codes its listeners return become calls on the XG callbacks.
 * Login and init results go to the inherited mUserCallBack, exit results to the given
 * ExitCallBack, and payment results to the given PayCallBack. A payment first creates an XG order
 * through OrderService and starts the Xiaomi payment only once that order exists.
 */
package com.syverio.client.impl;

import android.app.Activity;

import com.syverio.client.api.callback.ExitCallBack;
import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.utils.ToastUtil;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.api.utils.XGLog;
import com.syverio.client.core.entity.CreateOrderResponse;
import com.syverio.client.core.service.AuthService;
import com.syverio.client.core.service.OrderCallBack;
import com.syverio.client.core.service.OrderService;
import com.syverio.client.inner.XGChannel;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class XGChannelImpl extends XGChannel {
	/**
	 * Configuration keys read with XGInfo.getValue: the AppID value is sent with order creation,
	 * and usedChannelExit decides how exit works.
	 */
	public static final String PARAM_APPID = "AppID";
	public static final String PARAM_APPKEY = "AppKey";
	public static final String PARAM_UsedChannelExit = "usedChannelExit";

	@Override
	public void login(Activity activity, String extra) {
		MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
				// -18006 returns with no callback, -12 reports a cancel and 0 a success. Any other
				// code, such as 5, leaves the switch through default and reaches onLoginFail
				// below, with "5" as the channel code.
				switch (code) {
					case -18006:
						return;
					default:
						break;
					case -12:
						mUserCallBack.onLoginCancel(1200, "login canceled");
						return;
					case 0:
						mUserCallBack.onLoginSuccess(200, AuthService.authInfo(accountInfo.getSessionId(),
								accountInfo.getUid(), accountInfo.getNikename()));
						return;
				}
				mUserCallBack.onLoginFail(1100, "Xiaomi login failed", String.valueOf(code));
				XGLog.i("login fail , code is :" + code);
			}
		});
	}

	@Override
	public void exit(final Activity activity, final ExitCallBack exitCallBack, String extra) {
			// Only the text false, in any letter case, skips the Xiaomi exit dialog; a missing
			// value or any other text goes on to miAppExit.
			if ("false".equalsIgnoreCase(XGInfo.getValue(PARAM_UsedChannelExit))) {
			exitCallBack.onNoChannelExiter();
			XGLog.d("Xiaomi exit,no channel exit.");
			return;
		}
		XGLog.d("Xiaomi exit!");
		MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
			public void onExit(int code) {
				// Only code 10001 calls doExit; any other code gives the exit callback nothing.
				if (code == 10001) {
					XGLog.d("Xiaomi exit success!");
					exitCallBack.doExit();
				}
			}
		});
	}

	@Override
	public void onCreate(Activity activity) {
		XGLog.d("(XGChannelImpl--->onCreate");
		// Init success is reported before the SDK is told the user agreed, so the callback has
		// already fired if onUserAgreed throws.
		mUserCallBack.onInitSuccess(200, "Succes.", null);
		MiCommplatform.getInstance().onUserAgreed(activity);
	}

	@Override
	public void onCreateRole(RoleInfo roleInfo) {
		XGLog.i("XGChannelImpl--->onCreateRole");
	}

	@Override
	public void onEnterGame(RoleInfo roleInfo) {
		XGLog.i("XGChannelImpl--->onEnterGame");
	}

	@Override
	public void onRoleLevelup(RoleInfo roleInfo) {
		XGLog.i("XGChannelImpl--->onRoleLevelup");
	}

	/**
	 * 支付处理
	 */
	@Override
	public void pay(final Activity activity, final PayInfo payinfo, final PayCallBack payCallBack) {

		// The amount is divided by 100 and rounded up: 150 gives 2 and 50 gives 1. Only 0 or less
		// is stopped here (0 gives 0, -150 gives -1), with a toast and no callback.
		int miAmount = (int) Math.ceil(payinfo.getPayAmount() / 100.0);
		if (miAmount < 1) {
			ToastUtil.showToast(activity, "金额必须大于1元");
			return;
		}

		// The Xiaomi payment starts only inside onOrderCreated, after the XG order exists;
		// payCallBack is also handed to createOrder.
		OrderService.createOrder(activity, XGInfo.getValue(PARAM_APPID), payinfo, new OrderCallBack() {

			@Override
			public void onOrderCreated(final PayInfo payinfo, final CreateOrderResponse response) {
				XGLog.d("Created XG order successfully, start to channel pay.");
				try {
					// The XG trade number fills both the Xiaomi order id and the pass-through
					// info, and the amount repeats the rounding of the check above.
					MiBuyInfo miBuyInfo = new MiBuyInfo();
					/**
					 * 订单号
					 */
					miBuyInfo.setCpOrderId(response.getTradeNo());
					/**
					 * 透传信息
					 */
					miBuyInfo.setCpUserInfo(response.getTradeNo());

					/**
					 * 金额必须为整数
					 */
					miBuyInfo.setAmount((int) Math.ceil(payinfo.getPayAmount() / 100.0));

					MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
						public void finishPayProcess(int code) {
							// Starts as failure code 2000 with no message; each reporting branch
							// overwrites its fields.
							PayResult payResult = new PayResult(2000, null, payinfo.getGameTradeNo(), response.getTradeNo(), "", "");
							
							// -18006 ends with no callback and no order cancel, while -18004
							// cancels the XG order before reporting the cancel.
							switch (code) {
							case -18006:
								break;
							case -18004:
								payResult.setCode(2100);
								payResult.setMsg("Pay canceled");
								payResult.setGameTradeNo(payinfo.getGameTradeNo());
								payResult.setXgTradeNo(response.getTradeNo());
								payResult.setChannelCode(code + "");
								OrderService.cancelOrder(response);//调用取消订单接口
								payCallBack.onPayCancel(payinfo, payResult);
								XGLog.d("cancel in PayCallback. ");
								break;
							case 0:
								payResult.setCode(200);
								payResult.setMsg("Succes.");
								payResult.setGameTradeNo(payinfo.getGameTradeNo());
								payResult.setXgTradeNo(response.getTradeNo());
								payResult.setChannelCode(code + "");
								payCallBack.onPaySuccess(payinfo, payResult);
								XGLog.d("end to PayCallback.");
								break;
							default:
								payResult.setCode(2000);
								payResult.setMsg("Pay failed");
								payResult.setGameTradeNo(payinfo.getGameTradeNo());
								payResult.setXgTradeNo(response.getTradeNo());
								payResult.setChannelCode(code + "");
								payCallBack.onPayFail(payinfo, payResult);
								XGLog.d("fail in PayCallback. ");
								break;
							}

						}
					});
				} catch (Exception e) {
					// An exception while building or starting the Xiaomi payment is reported as a
					// failure that carries its message.
					XGLog.e("error in pay", e);
					PayResult payResult = new PayResult(2000, "pay failed ", payinfo.getGameTradeNo(), response.getTradeNo(), "", e.getMessage());
					payCallBack.onPayFail(payinfo, payResult);
				}
			}
		}, payCallBack);

	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
	}

	@Override
	public String getChannelId() {
		return "mi";
	}

}

package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

/**
 * Stand-in for the Xiaomi game SDK (sign-in, billing, exit dialog): no Xiaomi service is reached and
 * each call answers its listener at once. Login signs in a local account, exit is confirmed (10001)
 * and pay answers unpaid. Only a test's own call sets another code; the app never does.
 */
public class MiCommplatform {
	private static final MiCommplatform INSTANCE = new MiCommplatform();

	public int loginCode = 0;
	public int exitCode = 10001;
	public int payCode = -1;
	public MiBuyInfo lastBuyInfo;

	public static MiCommplatform getInstance() {
		return INSTANCE;
	}

	public void onUserAgreed(Activity activity) {
		Log.i("MiCommplatform", "user agreed");
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(loginCode, loginCode == 0 ? new MiAccountInfo(UUID.randomUUID().toString(), 1L, "local") : null);
	}

	public void miAppExit(Activity activity, OnExitListner listener) {
		listener.onExit(exitCode);
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		lastBuyInfo = buyInfo;
		listener.finishPayProcess(payCode);
	}
}

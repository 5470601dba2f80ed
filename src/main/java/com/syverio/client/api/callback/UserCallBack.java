/*
 * Init and login outcomes; in the tests onLoginSuccess receives a JSON auth string.
 */
package com.syverio.client.api.callback;

public interface UserCallBack {
	void onInitSuccess(int code, String msg, String extra);

	void onLoginSuccess(int code, String authInfo);

	void onLoginFail(int code, String msg, String channelCode);

	void onLoginCancel(int code, String msg);
}

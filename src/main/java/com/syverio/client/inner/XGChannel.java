/*
 * Base for a channel: the game sets one UserCallBack that a subclass reports init and login
 * through, while pay and exit get their callbacks per call. The role hooks take a RoleInfo;
 * onDestroy by default only logs.
 */
package com.syverio.client.inner;

import android.app.Activity;

import com.syverio.client.api.callback.ExitCallBack;
import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.UserCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.utils.XGLog;

/**
 * The channel plug-in that the game drives: one subclass per channel.
 */
public abstract class XGChannel {
	protected UserCallBack mUserCallBack;

	/**
	 * Replaces any earlier callback; set it before onCreate so init has a target.
	 */
	public void setUserCallBack(UserCallBack userCallBack) {
		mUserCallBack = userCallBack;
	}

	public abstract void onCreate(Activity activity);

	public abstract void login(Activity activity, String extra);

	public abstract void exit(Activity activity, ExitCallBack exitCallBack, String extra);

	public abstract void pay(Activity activity, PayInfo payInfo, PayCallBack payCallBack);

	public abstract void onCreateRole(RoleInfo roleInfo);

	public abstract void onEnterGame(RoleInfo roleInfo);

	public abstract void onRoleLevelup(RoleInfo roleInfo);

	public abstract String getChannelId();

	/**
	 * XGChannelImplTest expects this log line after the mi channel's onDestroy.
	 */
	public void onDestroy(Activity activity) {
		XGLog.i("XGChannel--->onDestroy");
	}
}
